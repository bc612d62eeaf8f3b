package com.lannoria.plugin.ad;

/**
 * 广告回调接口
 */
public interface IAdCallBack {

    /**
     * ready广告
     *
     * @param adType 第三方广告的类型
     * @param data 广告返回的额外数据
     */
    void onReady(int adType, final String data);

    /**
     * 开始广告
     *
     * @param adType 第三方广告的类型
     * @param data 广告返回的额外数据
     */
    void onStart(int adType, final String data);

    /**
     * 取消广告
     *
     * @param adType 第三方广告的类型
     * @param data 广告返回的额外数据
     */
    void onCancel(int adType, final String data);

    /**
     * 完成广告
     *
     * @param adType 第三方广告的类型
     * @param data 广告返回的额外数据
     */
    void onFinish(int adType, final String data);

    /**
     * 点击广告
     *
     * @param adType 第三方广告的类型
     * @param data 广告返回的额外数据
     */
    void onClick(int adType, final String data);


    /**
     * 广告错误
     *
     * @param adType 第三方广告的类型
     * @param error 错误的编码
     * @param data 广告返回的额外数据
     */
    void onError(int adType, int error, final String data);
}
