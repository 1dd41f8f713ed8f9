/*
 * Gives Paging a new ItemDataSource on each create() call and publishes the latest one through
 * itemLiveData, which getItemLiveDataSource returns.
 */
package com.ixnedex.vipulselfcare.dataSource;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.ixnedex.vipulselfcare.helpers.ChangePolicyList;

public class ItemDataSourceFactory extends DataSource.Factory{

    public MutableLiveData<PageKeyedDataSource<Integer,ChangePolicyList>> itemLiveData = new MutableLiveData<>();

    @NonNull
    @Override
    public DataSource<Integer, ChangePolicyList> create() {
        ItemDataSource itemdatasource = new ItemDataSource();

        // postValue works off the main thread, where Paging may call create(); observers get the
        // source later on the main thread.
        itemLiveData.postValue(itemdatasource);

        return itemdatasource;

    }


    public MutableLiveData<PageKeyedDataSource<Integer, ChangePolicyList>> getItemLiveDataSource() {
        return itemLiveData;
    }


}
