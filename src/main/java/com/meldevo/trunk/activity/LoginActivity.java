/*
 * Phone-number-and-password login screen. A tap on the login button disables it and passes the
 * trimmed inputs to doLogin, which checks them locally, shows a spinner and POSTs them to the
 * login endpoint. Every outcome, local or from the network callback, is reported only as an
 * integer code sent to mHandler, whose handleMessage closes the spinner, re-enables the button and
 * shows a toast or opens HomeActivity. On success, eight profile fields from the response are
 * saved through AppHelper.set and the app context setters before the success code is sent. The
 * screen also opens registration and password recovery and toggles password visibility.
 */
package com.meldevo.trunk.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.bean.LoginBean;
import com.meldevo.trunk.common.IConstants;
import com.meldevo.trunk.util.SingleUtils;
import com.meldevo.trunk.util.StringUtil;
import com.meldevo.trunk.widget.CustomEditText;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 用户登录界面
*/
public class LoginActivity extends BaseActivity implements View.OnClickListener,IConstants{

    /**
     * Login button; it is disabled on each tap in onClick and re-enabled only when mHandler
     * handles a result code.
     */
    TextView login;
    TextView mBtnForgetPsw;//忘记密码
    TextView mBtnRegister;//立即注册并登陆
    CustomEditText et_phone;
    EditText et_psw;
    ImageView showPsw;

    /**
     * Trimmed inputs captured at the last login tap.
     */
    private String passWord;//密码
    private String userName;//用户名
    /**
     * Spinner of the current login attempt; it is replaced on each attempt and dismissed by
     * mHandler.
     */
    private ProgressDialog progressDialog;
    /**
     * Receives the result codes of doLogin and its network callback; it is created in onCreate, so
     * its messages are handled on the main thread.
     */
    private Handler mHandler;
    RelativeLayout mBtnBack;

    ImageView qq;
    ImageView wx;
    ImageView wb;
    ImageView db;

    /**
     * Whether the password is currently shown as plain text; each tap on showPsw flips it, and it
     * starts hidden.
     */
    private boolean isShow = false;	//密码隐藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        // initView runs before mHandler exists; this works because click listeners only fire after
        // onCreate has returned.
        initView();

        // Maps each code to a reaction: 1 success, 0 blank fields, -1 network failure or
        // unreadable response, -5 unregistered number, -6 bad phone format, -7 wrong or too-short
        // password; the other negative cases show their own fixed toasts.
        mHandler=new Handler(){

            @Override
            public void handleMessage(Message msg) {
                // Every code ends an attempt, so the spinner is closed and the button re-enabled
                // before any toast. progressDialog may already be dismissed here, e.g. after -6,
                // which is sent before a new spinner exists.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                super.handleMessage(msg);
                login.setClickable(true);
                switch (msg.what) {
                    case 1:
                        AppHelper.showToast("登录成功");
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        // NEW_TASK with CLEAR_TASK starts HomeActivity in a fresh task and removes
                        // this screen and everything below it, so Back from home does not return
                        // here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                    case -1:
                        AppHelper.showToast(getResources()
                                .getString(R.string.network_err));
                        break;
                    case -2:
                        AppHelper.showToast("验证码错误，不能下一步哦~");
                        break;
                    case -3:
                        AppHelper.showToast("手机号或动态密码为空");
                        break;
                    case -4:
                        AppHelper.showToast("验证码发送成功,请注意查收!");
                        break;
                    case -5:
                        AppHelper.showToast("该手机号没有注册,请先注册!");
                        break;
                    case -6:
                        AppHelper.showToast("亲，手机号码格式错误哦");
                        break;
                    case -7:
                        AppHelper.showToast("密码错误，登录不进去哦~");
                        break;
                    case 0:
                        AppHelper.showToast(getResources()
                                .getString(R.string.account_password_isbank));
                        break;

                    default:
                        break;
                }
            }

        };
    }

    /*控件初始化*/
    private void initView(){
        // Layout ids do not match the roles: look is the login button, login1 is register, login2
        // is forgot password and forget is the visibility toggle.
        login=(TextView)findViewById(R.id.look);
        mBtnRegister=(TextView)findViewById(R.id.login1);
        mBtnForgetPsw=(TextView)findViewById(R.id.login2);
        et_phone=(CustomEditText)findViewById(R.id.username);
        et_psw=(EditText)findViewById(R.id.password);
        showPsw=(ImageView)findViewById(R.id.forget);

        mBtnBack = (RelativeLayout)findViewById(R.id.topbar_rela_back);

        qq=(ImageView)findViewById(R.id.qq);
        wx=(ImageView)findViewById(R.id.wx);
        wb=(ImageView)findViewById(R.id.wb);
        db=(ImageView)findViewById(R.id.db);

        TextView tv_title=(TextView)findViewById(R.id.topbar_title);
        tv_title.setText("登录达此账号");
        // All clickable views share this activity as listener and are told apart by id in onClick;
        // the four social icons have no case there, so their taps fall to default and do nothing.
        login.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mBtnForgetPsw.setOnClickListener(this);

        qq.setOnClickListener(this);
        wx.setOnClickListener(this);
        wb.setOnClickListener(this);
        db.setOnClickListener(this);

        showPsw.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.topbar_rela_back://返回
                finish();
                break;
            case R.id.look://登录
                // Blocks repeat taps while an attempt is running; mHandler turns the button back
                // on.
                login.setClickable(false);
                // Both fields are trimmed, so " 13800000000 " is checked and sent as
                // "13800000000", and a password made only of spaces counts as blank.
                userName = et_phone.getText().toString().trim();
                // 获取输入框中的密码
                passWord = et_psw.getText().toString().trim();
                doLogin(userName, passWord);
                break;
            case R.id.login1://立即注册
                Intent intent=new Intent(getApplicationContext(),RegisterMainActivity.class);
                startActivity(intent);
                break;
            case R.id.login2://忘记密码
                Intent intent1 = new Intent(getApplicationContext(), ForgetPassWordActivity.class);
                startActivity(intent1);
                break;
            case R.id.forget://显示密码或隐藏密码
                // Hidden mode uses the text class with the password variation, and shown mode sets
                // the visible-password variation; the icon swaps to match.
                if (isShow) {
                    isShow = false;
                    et_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏
                    showPsw.setImageResource(R.drawable.login_inshow_password);
                } else {
                    isShow = true;
                    et_psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示
                    showPsw.setImageResource(R.drawable.login_show_password);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 登陆达此
     */
    private void doLogin(String userName, String passWord) {
        // The phone format is checked first and returns before a spinner is created, so a bad
        // number yields only the -6 toast.
        if (!AppHelper.isMobileNO(userName)) {
            mHandler.sendEmptyMessage(-6);
            return;
        }
        // 进入登陆状态
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在登录中,请稍等!");
        progressDialog.show();
        // 判断用户名或密码是否为空
        if (StringUtil.isBlank(userName) || StringUtil.isBlank(passWord)) {
            mHandler.sendEmptyMessage(0);
        } else {
            // Passwords shorter than 6 characters are rejected locally with the wrong-password
            // code. For example, "12345" (length 5) sends -7 and no request is made.
            if (passWord.length() < 6) {
                mHandler.sendEmptyMessage(-7);
                return;
            }

            // Shared HttpUtils from SingleUtils; if it is null, the method returns without sending
            // any code.
            HttpUtils xUtil = SingleUtils.getXutils();
            if (xUtil == null) {
                return;
            }

            // The form body fields mobile and password carry the trimmed inputs.
            RequestParams param = new RequestParams();
            param.addBodyParameter("mobile", userName);
            param.addBodyParameter("password", passWord);

            // 登陆达此的请求地址
            xUtil.send(HttpRequest.HttpMethod.POST, "https://android.musicapp.example/api/user/login.json",
                    param, new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException exception,
                                              String arg1) {
                            Log.v("zxw","shibai");
                            // Transport failures map to -1, the generic network-error toast.
                            mHandler.sendEmptyMessage(-1);
                        }
                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            Gson gson = new Gson();
                            JSONObject object = null;
                            // A null body and a body that is not a JSON object both send -1.
                            // Parsing into JSONObject first validates the text and keeps the
                            // object for reading errCode later.
                            if(arg0.result != null){
                                try {
                                    object = new JSONObject(arg0.result);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mHandler.sendEmptyMessage(-1);
                                    return;
                                }
                                // Gson maps the same text onto LoginBean; only a result field
                                // equal to "success" counts as a login.
                                LoginBean bean = gson.fromJson(arg0.result, LoginBean.class);
                                if(bean != null && bean.result != null && bean.result.equals("success")){// 登陆成功
                                    LoginBean.loginItem item = bean.data;

                                    // All eight profile fields follow one rule. A non-empty value
                                    // is stored under its key through AppHelper.set and mirrored
                                    // into the app context. A null or empty value stores an empty
                                    // string instead, so no value from a previous account is left
                                    // in place.
                                    if(item.id != null){
                                        if(item.id.length() != 0){
                                            AppHelper.set("userId", item.id);
                                            AppHelper.context().setUsrId(item.id);
                                        }else{
                                            AppHelper.set("userId", "");
                                            AppHelper.context().setUsrId("");
                                        }
                                    }else{
                                        AppHelper.set("userId", "");
                                        AppHelper.context().setUsrId("");
                                    }

                                    if(item.artistName != null){
                                        if(item.artistName.length() != 0){
                                            AppHelper.set("userNick",  item.artistName);
                                            AppHelper.context().setUsrNick( item.artistName);
                                        }else{
                                            AppHelper.set("userNick",  "");
                                            AppHelper.context().setUsrNick( "");
                                        }
                                    }else{
                                        AppHelper.set("userNick",  "");
                                        AppHelper.context().setUsrNick( "");
                                    }

                                    if(item.backImage != null){
                                        if(item.backImage.length() != 0){
                                            AppHelper.set("userBackImage",  item.backImage);
                                            AppHelper.context().setUsrBackImage( item.backImage);
                                        }else{
                                            AppHelper.set("userBackImage",  "");
                                            AppHelper.context().setUsrBackImage( "");
                                        }
                                    }else{
                                        AppHelper.set("userBackImage",  "");
                                        AppHelper.context().setUsrBackImage( "");
                                    }

                                    if(item.brief != null){
                                        if(item.brief.length() != 0){
                                            AppHelper.set("userSignature", item.brief);
                                            AppHelper.context().setUsrSignature(item.brief);
                                        }else{
                                            AppHelper.set("userSignature", "");
                                            AppHelper.context().setUsrSignature("");
                                        }
                                    }else{
                                        AppHelper.set("userSignature", "");
                                        AppHelper.context().setUsrSignature("");
                                    }

                                    if(item.headImage != null){
                                        if(item.headImage.length() != 0){
                                            AppHelper.set("userHeadImage", item.headImage);
                                            AppHelper.context().setUsrHeadImage(item.headImage);
                                        }else{
                                            AppHelper.set("userHeadImage", "");
                                            AppHelper.context().setUsrHeadImage("");
                                        }
                                    }else{
                                        AppHelper.set("userHeadImage", "");
                                        AppHelper.context().setUsrHeadImage("");
                                    }

                                    if(item.instrument != null){
                                        if(item.instrument.length() != 0){
                                            AppHelper.set("userGoodAt", item.instrument);
                                            AppHelper.context().setUsrGoodAt(item.instrument);
                                        }else{
                                            AppHelper.set("userGoodAt", "");
                                            AppHelper.context().setUsrGoodAt("");
                                        }
                                    }else{
                                        AppHelper.set("userGoodAt", "");
                                        AppHelper.context().setUsrGoodAt("");
                                    }

                                    if(item.region != null){
                                        if(item.region.length() != 0){
                                            AppHelper.set("userPlace", item.region);
                                            AppHelper.context().setUsrPlace(item.region);
                                        }else{
                                            AppHelper.set("userPlace", "");
                                            AppHelper.context().setUsrPlace("");
                                        }
                                    }else{
                                        AppHelper.set("userPlace", "");
                                        AppHelper.context().setUsrPlace("");
                                    }

                                    if(item.sex != null){
                                        if(item.sex.length() != 0){
                                            AppHelper.set("userSex",item.sex);
                                            AppHelper.context().setUsrSex(item.sex);
                                        }else{
                                            AppHelper.set("userSex", "");
                                            AppHelper.context().setUsrSex("");
                                        }
                                    }else{
                                        AppHelper.set("userSex", "");
                                        AppHelper.context().setUsrSex("");
                                    }

                                    // Sent last, so HomeActivity opens only after every profile
                                    // value has been stored.
                                    mHandler.sendEmptyMessage(1);

                                }else{
                                    String errCode;
                                    try {
                                        // errCode is matched by substring, e.g. "E10005" still
                                        // means unregistered (-5) and any code containing 10004
                                        // means wrong password (-7). A missing errCode throws
                                        // JSONException and falls through to -1, like any other
                                        // code.
                                        errCode = object.getString("errCode");
                                        if(errCode.contains("10005")){
                                            mHandler.sendEmptyMessage(-5);
                                            return;
                                        }
                                        if(errCode.contains("10004")){
                                            mHandler.sendEmptyMessage(-7);
                                            return;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    mHandler.sendEmptyMessage(-1);

                                }
                            }else{
                                mHandler.sendEmptyMessage(-1);
                            }
                        }
                    });
        }
    }
}
