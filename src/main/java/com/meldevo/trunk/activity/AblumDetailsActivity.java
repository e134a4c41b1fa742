/*
 * Shows an album's detail page in a web view. The extras that OpenAblumDetails writes give the
 * album id, source, music info and list position. The page address is built from the album id and
 * the current user id, and the page gets a JavaScript bridge named "daci". The top-bar menu hands
 * the stored music info and position to the shared top menu. Web view resume and pause follow the
 * activity's lifecycle, and the view is destroyed with the activity.
 */
package com.meldevo.trunk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.trunk.AppHelper;
import com.meldevo.trunk.BaseActivity;
import com.meldevo.trunk.R;
import com.meldevo.trunk.model.JavaScript;
import com.meldevo.trunk.model.MusicInfo;
import com.meldevo.trunk.util.TopbarMenuUtils;
import com.meldevo.trunk.view.DaciWebView;

import java.lang.reflect.InvocationTargetException;

public class AblumDetailsActivity extends BaseActivity implements View.OnClickListener {
    private String ablumid;
    private MusicInfo abluminfo;
    private String authorId;
    private String authorName;
    private ImageView back;
    private String from;
    private Dialog pd;
    private int position;
    private TextView title;
    private RelativeLayout topbar_menu;
    private DaciWebView webview;

    @Override
    protected void initUI() {
        super.initUI();
        setContentView(R.layout.ablumdetails_activity);
        this.back = (ImageView) findViewById(R.id.topbar_backpress);
        this.title = (TextView) findViewById(R.id.topbar_title);
        this.title.setText("专辑详情");
        // This must run before the address below is built, because the address includes ablumid.
        // The reads assume the extras that OpenAblumDetails writes.
        GetIntent();
        this.topbar_menu = (RelativeLayout) findViewById(R.id.topbar_menu);
        this.topbar_menu.setVisibility(View.VISIBLE);
        this.topbar_menu.setOnClickListener(this);
        // The album id and user id are added as query parameters, together with a fixed os=android
        // flag.
        String detailsurl = "https://html5.example-app.example/simplealbums/simpleView.dhtm?id=" + this.ablumid + "&userId=" + AppHelper.context().getUsrId() + "&os=android";
        Log.d("ablumdetails", "ablumdetails url=====" + detailsurl);
        this.webview = (DaciWebView) findViewById(R.id.ablumdetails_webview);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.addJavascriptInterface(JavaScript.newInstance(context, this.webview), "daci");
        this.webview.loadUrl(detailsurl);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AblumDetailsActivity.this.finish();
            }
        });
    }

    private void GetIntent() {
        this.ablumid = getIntent().getExtras().getString("ablumid");
        this.from = getIntent().getExtras().getString("from");
        // OpenAblumDetails wraps the music info in its own Bundle stored under "music", so the
        // code reads that bundle first and then the parcelable inside it.
        this.abluminfo = getIntent().getBundleExtra("music").getParcelable("music");
        this.position = getIntent().getExtras().getInt("position");
    }

    public static void OpenAblumDetails(Context ctx, String ablumid, String from, MusicInfo item, Integer position) {
        Intent mIntent = new Intent(ctx, AblumDetailsActivity.class);
        mIntent.putExtra("ablumid", ablumid);
        mIntent.putExtra("from", from);
        // The boxed position is unboxed into the int putExtra overload, which matches the getInt
        // read in GetIntent.
        mIntent.putExtra("position", position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("music", item);
        mIntent.putExtra("music", bundle);
        ctx.startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topbar_menu:
                // Passes the menu the album info and list position that GetIntent read.
                TopbarMenuUtils.showTopMenu("4", context, this.abluminfo, this.position);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Looks up the public onResume method by name on the view's runtime class and invokes
            // it. Any reflection failure is only logged, so the activity still resumes.
            this.webview.getClass().getMethod("onResume").invoke(this.webview);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Uses the same reflective call as onResume, here for onPause. Failures are logged and
            // ignored.
            this.webview.getClass().getMethod("onPause").invoke(this.webview);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.webview.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
