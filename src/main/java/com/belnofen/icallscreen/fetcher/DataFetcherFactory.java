package com.belnofen.icallscreen.fetcher;

/**
 * Builds a fetcher for a model and reports its data class.
 */
public interface DataFetcherFactory {


    DataFetcher buildFetcher(Object obj);

    /**
     * loai data can fetch
     */
    Class getDataClass();
}
