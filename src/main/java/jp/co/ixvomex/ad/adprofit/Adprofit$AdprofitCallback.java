/*
 * The implementer receives the Adprofit whose downloaded configuration is being read at that
 * moment.
 */
package jp.co.ixvomex.ad.adprofit;

/**
 * Set with setCallback. onStartCalcPercentage runs once per downloaded configuration, after the
 * intervals and "#--" sections are read and before the per-network percentages are chosen.
 */
public interface Adprofit$AdprofitCallback {
    void onStartCalcPercentage(Adprofit adprofit);
}
