/*
 * Callback pair that reports an upload's progress and its final state.
 */
package com.meldevo.trunk.common;

public interface UpdateCallback {

    // 上传完成, state 为上传模型的状态
    public void uploadComplete(Model model, int state);

    // 上传进度
    public void startProgress(Model model, int progress);
}
