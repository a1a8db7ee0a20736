// Stand-in for the ads SDK's frame-release helper, which no reachable registry serves:
// just the two fields that SwitchDelegate.updateRefreshRate sets.
package com.google.android.gms.internal.ads;

public class n_2 {
    public long h;
    public long i;
}
