package com.belnofen.icallscreen.fetcher;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A cancellable asynchronous data load reporting through RequestListener.
 */
public interface FetchRequest {


    void cancel();

    /**
     * giai phong tai nguyen
     */
    void cleanup();

    /**
     * ham tra ve kieu du lieu duoc fetch
     */
    Class getDataClass();

    int getDataSource();

    void loadData(DataFetcher.DataCallback requestListener, Priority priority);
}
