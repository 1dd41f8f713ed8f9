/*
 * Builds a LiveData of paged ChangePolicyList items once, in the constructor, from
 * ItemDataSourceFactory. It lives as long as the ViewModel, so the list survives configuration
 * changes.
 */
package com.ixnedex.vipulselfcare.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.ixnedex.vipulselfcare.dataSource.ItemDataSource;
import com.ixnedex.vipulselfcare.dataSource.ItemDataSourceFactory;
import com.ixnedex.vipulselfcare.helpers.ChangePolicyList;

/**
 * The agent's policy list, paged by ItemDataSource in pages of ItemDataSource.PAGE_SIZE.
 */
public class ItemViewmodel extends ViewModel {

    /**
     * Observers receive a new PagedList whenever the data source is invalidated and the factory
     * creates a new one.
     */
    public LiveData<PagedList<ChangePolicyList>> itemPageList;

    public ItemViewmodel() {
        ItemDataSourceFactory itemDataSourceFactory = new ItemDataSourceFactory();
        // With placeholders off, the list grows as pages load instead of reporting the full size
        // with null rows.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(ItemDataSource.PAGE_SIZE)
                .build();
        itemPageList = new LivePagedListBuilder<Integer, ChangePolicyList>(itemDataSourceFactory, config).build();
    }
}
