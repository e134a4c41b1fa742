/*
 * Previews an album template in a web view. The page address comes from the caller, and the user
 * id, OS and seeId parameters are added to it. A progress dialog stays up until a page finishes
 * loading. Pages can get images in two ways. The WebView's file input opens a system image
 * chooser, and the result comes back through onActivityResult. Otherwise the page calls UploadImg,
 * which opens the photo wall. The chosen paths return through onNewIntent, and each file is posted
 * to the upload endpoint. On success the page's H5UploadImgCallBack function receives the first
 * returned image name.
 */
package com.meldevo.trunk.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.UploadImgBean;
import com.meldevo.trunk.common.CommentUitls;
import com.meldevo.trunk.model.JavaScript;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.ViewUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;

public class AblumTempPreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that links the chooser started by MyWebClient to the check in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Holds the WebView's pending file-chooser callback. It is set by openFileChooser and cleared
     * once onActivityResult answers it.
     */
    private ValueCallback<Uri> mUploadMessage;
    private Dialog pd;
    private String tempurl;
    private WebView webview;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void initUI() {
        super.initUI();
        setContentView(R.layout.ablumtemppreview_activity);
        GetIntentData();
        this.webview = (WebView) findViewById(R.id.temp_webview);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webview.getSettings().setAllowFileAccess(true);
        this.webview.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webview.getSettings().setLoadWithOverviewMode(true);
        this.webview.getSettings().setUseWideViewPort(true);
        this.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webview.addJavascriptInterface(JavaScript.newInstance(context, this.webview), "daci");
        // Loading is posted so it runs after initUI returns. By then the progress dialog and both
        // clients set below are in place for the first page.
        this.webview.post(new Runnable() {
            @Override
            public void run() {
                AblumTempPreviewActivity.this.webview.loadUrl(AblumTempPreviewActivity.this.tempurl + "&userId=" + AppHelper.context().getUsrId() + "&os=android" + "&seeId=1");
            }
        });
        // The dialog stays up until onPageFinished dismisses it.
        this.pd = ViewUtils.showProgressBar(this);
        this.pd.show();
        this.webview.setWebChromeClient(new MyWebClient());
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                AblumTempPreviewActivity.this.pd.dismiss();
            }
        });
    }

    private void GetIntentData() {
        this.tempurl = getIntent().getExtras().getString("tempurl");
    }

    public static void OpenTempPre(Context context, String tempurl) {
        Intent mIntent = new Intent(context, AblumTempPreviewActivity.class);
        mIntent.putExtra("tempurl", tempurl);
        context.startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public class MyWebClient extends WebChromeClient {
        public MyWebClient() {
        }

        /**
         * The WebView may call any of the three openFileChooser signatures. Each one stores the
         * callback and opens the same image-only content chooser under FILECHOOSER_RESULTCODE.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            AblumTempPreviewActivity.this.mUploadMessage = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            AblumTempPreviewActivity.this.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            AblumTempPreviewActivity.this.mUploadMessage = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            AblumTempPreviewActivity.this.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            AblumTempPreviewActivity.this.mUploadMessage = uploadMsg;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("image/*");
            AblumTempPreviewActivity.this.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignores results for other requests, and results that arrive when no chooser callback is
        // waiting.
        if (requestCode != FILECHOOSER_RESULTCODE || this.mUploadMessage == null) {
            return;
        }
        // A cancelled chooser (resultCode not RESULT_OK) or a missing intent sends null. This ends
        // the page's pending choice without a file.
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
        this.mUploadMessage.onReceiveValue(result);
        // Clearing the callback means a later stray result cannot answer the same request twice.
        this.mUploadMessage = null;
    }

    /**
     * Opens the photo wall from the shared static context, with from set to "ablum". The chosen
     * images come back later as a new intent handled in onNewIntent, not as a return value.
     */
    public static void UploadImg(String callback) {
        Log.d("ablumpre", "h5 callback start select img");
        Intent intent = new Intent(context, PhotoWallActivity.class).putExtra("from", "ablum");
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with code 100 carry selected paths. Any other new intent is ignored.
        if (intent.getIntExtra("code", -1) == 100) {
            ArrayList<String> paths = intent.getStringArrayListExtra("paths");
            for (String imagepath : paths) {
                Log.d("get image", "image path——————》" + imagepath);
                // Null or empty paths are skipped. Each remaining path starts its own upload, so
                // three images make three separate requests.
                if (imagepath != null && !imagepath.equals("")) {
                    File imgfile = new File(imagepath);
                    StartUpload(imgfile);
                }
            }
        }
    }

    private void StartUpload(File imgfile) {
        // If no shared HttpUtils instance is available, nothing is sent and no message is shown.
        HttpUtils xutils = SingleUtils.getXutils();
        if (xutils != null) {
            RequestParams params = new RequestParams();
            // The file is sent as the multipart field "mediaimg" with the content type "jpg".
            params.addBodyParameter("mediaimg", imgfile, "jpg");
            xutils.send(HttpRequest.HttpMethod.POST, "http://img.example-app.example/img/upload/createTopicImg.json", params, new RequestCallBack<String>() {
                // each upload keeps its own dialog, so several uploads at once each close theirs
                private Dialog pd;

                @Override
                public void onStart() {
                    super.onStart();
                    this.pd = ViewUtils.showProgressBar(AblumTempPreviewActivity.this);
                    this.pd.show();
                }

                @Override
                public void onFailure(HttpException error, String arg1) {
                    CommentUitls.showToast(AblumTempPreviewActivity.context, "上传图片失败");
                    this.pd.dismiss();
                }

                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    Gson gson = new Gson();
                    // The response JSON is parsed into UploadImgBean. Only a result of "success"
                    // counts as an upload, and the image name is the first entry of data.
                    UploadImgBean imgBean = gson.fromJson(arg0.result, UploadImgBean.class);
                    if (imgBean.result.equals("success")) {
                        Log.d("h5 upload", "upload sucess");
                        String imgname = imgBean.data.get(0);
                        Log.d("upload imgname", "upload sucess imgname++" + imgname);
                        // escape the name so it stays inside the JS string literal
                        String safeName = imgname == null ? null : imgname.replace("\\", "\\\\").replace("'", "\\'");
                        // Calls the page's JavaScript callback by loading a javascript: address in
                        // the same web view.
                        String jscall = "javascript:H5UploadImgCallBack('" + safeName + "')";
                        Log.d("jscall", "js callback :" + jscall);
                        AblumTempPreviewActivity.this.webview.loadUrl(jscall);
                        this.pd.dismiss();
                        return;
                    }
                    // Any result other than "success" is shown as an upload failure, and the
                    // dialog is closed.
                    CommentUitls.showToast(AblumTempPreviewActivity.context, "上传图片失败");
                    this.pd.dismiss();
                }
            });
        }
    }
}
