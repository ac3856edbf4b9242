// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.google.android.gms.ads.initialization;

import b.b.b.a.a.t.b_2;

public class InitializationStatus extends b_2 {
}
