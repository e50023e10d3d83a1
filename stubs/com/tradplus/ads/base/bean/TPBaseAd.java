/* Stand-in for the TradPlus SDK's TPBaseAd, which no registry here serves: a plain class. */
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
