/* Stand-in for the TradPlus SDK's TPAdError, which no registry here serves: a plain class. */
package com.tradplus.ads.base.bean;

public class TPAdError {
}
