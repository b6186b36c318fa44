package com.callano.ball.utils;

/**
 * 显示广告接口
 */
public interface IAdShow {

	/**
	 * 显示横幅广告
	 */
	void showBannerAds(boolean show);

	/**
	 * 横幅广告是否已经显示
	 */
	boolean isBannerAdsShowAds();

	/**
	 * 显示插屏广告
	 */
	void showInterstitialAds(boolean show);

	/**
	 * 显示退出提示
	 */
	void showExitTip();
}
