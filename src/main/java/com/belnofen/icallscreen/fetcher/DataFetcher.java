package com.belnofen.icallscreen.fetcher;

import java.io.IOException;

/**
 * Loads data from a source and later releases it.
 */
public interface DataFetcher {

    /**
     * giai phong data
     */
    void cleanup();

    /**
     * doc data khoi nguon
     * @return data tu nguon
     */
    Object fetchData() throws IOException;


}
