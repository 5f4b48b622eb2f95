package com.belnofen.icallscreen.fetcher;

import com.belnofen.icallscreen.load.RequestListener;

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

    void loadData(RequestListener requestListener, RequestPriority priority);
}
