/* Stand-in for the TradPlus SDK's TPAdInfo, which no registry here serves: a plain class. */
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
