package com.ixnedex.vipulselfcare;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is a trigger class to mark direct usages of DataBinding.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
