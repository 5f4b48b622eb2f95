// Stand-in for Google Mobile Ads' InitializationStatus: the status the ads stand-in reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
