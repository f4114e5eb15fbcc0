/*
 * Shows the discover tab: a header image sized to the screen, tiles that open search screens, and
 * a share bar for a promotional campaign. When the view is created, it reads the stored token and
 * asks the server whether a share campaign exists. A successful reply fills in the description and
 * image URLs that the share dialog and the WeChat share use later. Tapping the bar opens a centred
 * dialog, and sharing from it loads one of the campaign images with Picasso, falling back to a
 * bundled image. The image is sent to WeChat's timeline. State flows from the network callback
 * through the fields description and listurl into the dialog and share methods, so a share made
 * before the reply arrives uses the fallback image.
 */
package com.fennoria.ywkjee.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.ParseJson;
import com.fennoria.ywkjee.Util.PhotoUtil;
import com.fennoria.ywkjee.activity.PtSearchdetailsActivity;
import com.fennoria.ywkjee.activity.RecommendActivity;
import com.fennoria.ywkjee.activity.SearchActivity;
import com.fennoria.ywkjee.activity.SearchdetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class DiscoverFragment extends Fragment {


    /**
     * This static holds the hosting activity so code outside the fragment can reach it. onDestroy
     * only clears it when it still points at this fragment's own activity.
     */
    public static Activity mContext;

    // Views are bound by DiscoverFragment$$ViewBinder
    ImageView imageViewDiscoverBg;
    /**
     * Like the other view fields, this one is null outside the span between ButterKnife.bind in
     * onCreateView and unbind in onDestroyView.
     */
    TextView textViewDiscoverSearch;
    RelativeLayout relativeLayoutDiscoverSellers;
    RelativeLayout relativeLayoutDiscoverTrade;
    RelativeLayout relativeLayoutDiscoverDesign;
    RelativeLayout relativeLayoutDiscoverClerk;
    RelativeLayout relativeLayoutDiscoverService;
    RelativeLayout relativeLayoutDiscoverAccountant;
    RelativeLayout relativeLayoutDiscoverWarehousekeeper;
    RelativeLayout relativeLayoutDiscoverMore;
    RelativeLayout relativeLayoutDiscoverRecommend;
    RelativeLayout relativeLayoutDiscoverLocation;
    RelativeLayout relativeLayoutDiscoverPtJob;
    ImageView imageViewHb;
    ImageView imageViewHbClose;
    RelativeLayout relativeLayoutShareSmall;
    ImageView imageViewHbGone;
    TextView textViewShare;
    ImageView imageViewShare;
    FrameLayout frameLayoutShare;
    FrameLayout frameLayoutAnim;


    /**
     * The icon font is loaded once in initData and applied to the icon TextViews of the bottom
     * share dialog.
     */
    private Typeface iconfont;

    /**
     * Read from the "user" preferences, the token goes into the Bearer Authorization header of the
     * share check. An absent token leaves it as the empty string.
     */
    private String api_token = "";
    private IWXAPI api;
    private AlertDialog shareBuilder;
    private AlertDialog shareBuilder2;

    /**
     * The server's "status" from the share check; a non-zero value means the reply carries the
     * campaign details that are then copied into the fields below.
     */
    private int status;
    private String urlShareCheck = "";
    private String description = "";
    private String shareId = "";

    /**
     * Image URLs of the current campaign, replaced on each successful check. shareToWechat picks
     * one of them by idx, or uses the bundled image when the list is empty.
     */
    private ArrayList<String> listurl = new ArrayList<>();
    private ArrayList<Bitmap> listbmp = new ArrayList<>();

    private ArrayList<Integer> listidx = new ArrayList<>();


    /**
     * Index of the next campaign image to share. shareToWechat advances it before use, so the
     * first share uses index 1 when there are two or more URLs.
     */
    private int idx = 0;

    /** Picasso keeps only a weak reference to its Target; this keeps the share image's until it has loaded. */
    private Target shareTarget;


    /**
     * Binding must come before initView, because initView resizes imageViewDiscoverBg and sets a
     * listener on frameLayoutAnim, both of which are null until ButterKnife fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // initData must run before initView, since initView starts the share check, which needs
        // the URL and token that initData sets.
        initData();
        initView();
        return view;
    }

    /**
     * Reads the stored token, loads the icon font from assets, creates the WeChat API object and
     * sets the share check URL. It does no network work itself.
     */
    private void initData() {
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = preferences.getString("api_token", "");
        //自定义图标 在assets目录下的iconfont文件夹中
        iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        // The last argument asks the SDK to check the app's signature. The same id is registered
        // again just before each share in shareToWechat.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);

        urlShareCheck = "https://www.recruit.example/api/v1/com/check_com_red_packet";

    }

    /**
     * Fits the header image to the screen width, makes the loading overlay swallow taps, then
     * starts the share check that will hide that overlay.
     */
    private void initView() {
        //获取设备宽度
        Point outSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
        // The header height is 54% of screen width. For example, a 1080 px wide screen gives
        // 583.2, which the cast truncates to 583.
        int h = (int) (outSize.x * 0.54);

        // MATCH_PARENT width with the computed height keeps the header at a fixed ratio to the
        // screen; these params replace whatever size the layout file gave the image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        imageViewDiscoverBg.setLayoutParams(layoutParams);

        // An empty listener makes the overlay clickable, so while it is visible, taps stop there
        // and do not reach the tiles underneath.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The request runs on its own; its callbacks later hide the overlay and may fill the share
        // fields.
        doPostShareCheck();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the network callbacks see frameLayoutAnim as null
        // and return early.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Another fragment instance may already have stored a newer activity in the static field,
        // so it is only cleared when it still points at this fragment's activity.
        if (mContext == getActivity()) {
            mContext = null;
        }
    }


    /**
     * Called by the binder's debounced listeners for every wired view. The view's id selects the
     * action, and ids without a case reach the default branch and do nothing.
     */
    public void onViewClicked(View view) {
        // One Intent and one Bundle serve all branches. Only the branches that put extras attach
        // the bundle, so screens opened without it receive no keyword or URL.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            // Opens the centred share dialog and hides the small bar. The dialog's dismiss
            // listener shows the bar again, so the bar is hidden only while the dialog is open.
            case R.id.imageView_hb:
                showshareWindowCenter();
                relativeLayoutShareSmall.setVisibility(View.GONE);
                break;
            case R.id.imageView_hb_close:
                relativeLayoutShareSmall.setVisibility(View.GONE);
                break;
            case R.id.textView_discover_search:
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            // Each category tile opens the search results screen with a fixed Chinese keyword
            // under the key "keyword".
            case R.id.relativeLayout_discover_sellers:
                bundle.putString("keyword", "销售");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_trade:
                bundle.putString("keyword", "外贸");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_design:
                bundle.putString("keyword", "设计");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_clerk:
                bundle.putString("keyword", "文员");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_service:
                bundle.putString("keyword", "客服");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_accountant:
                bundle.putString("keyword", "会计");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_warehousekeeper:
                bundle.putString("keyword", "仓管");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            // The "more" tile opens the same search results screen without a keyword.
            case R.id.relativeLayout_discover_more:
                intent.setClass(getActivity(), SearchdetailsActivity.class);
                startActivity(intent);
                break;
            // The recommend and location tiles both open RecommendActivity; they differ only in
            // the first-page URL and the title passed in the bundle.
            case R.id.relativeLayout_discover_recommend:
                bundle.putString("url_start", "https://www.recruit.example/api/v1/com/commend?page=1");
                bundle.putString("title", "推荐简历");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_discover_location:
                bundle.putString("url_start", "https://www.recruit.example/api/v1/com/near_resume?page=1");
                bundle.putString("title", "附近人才");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), RecommendActivity.class);
                startActivity(intent);
                break;
            // Opens the part-time search screen with no extras.
            case R.id.relativeLayout_discover_ptJob:
                intent.setClass(getActivity(), PtSearchdetailsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 企业分享查看接口
     */
    private void doPostShareCheck() {
        // Posts with no body and asks for JSON, authenticating with the stored token. Both
        // callbacks arrive after the request completes, possibly after the view has been
        // destroyed.
        OkHttpUtils
                .post()
                .url(urlShareCheck)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null view field or detached fragment means the screen is gone, so
                        // nothing here may touch views or show a toast.
                        if (frameLayoutAnim == null || getActivity() == null) {
                            return;
                        }
                        // The overlay is hidden on both failure and success, so it covers the
                        // screen only while the request is in flight.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        if (frameLayoutAnim == null || getActivity() == null) {
                            return;
                        }
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The body is read only when ParseJson.parse returns true for it;
                        // otherwise the share fields keep their previous values.
                        if (ParseJson.parse(getActivity(), response)) {
                            try {
                                JSONObject job = new JSONObject(response);
                                JSONObject jsonObject = job.optJSONObject("data");
                                status = jsonObject.optInt("status");
                                // A zero status leaves description, shareId and listurl as they
                                // were, so an earlier campaign's data stays in use.
                                if (status != 0) {
                                    description = jsonObject.optString("description");
                                    shareId = jsonObject.optString("id");
                                    JSONArray array = jsonObject.optJSONArray("pic_url");
                                    listurl.clear();
                                    for (int i = 0; i < array.length(); i++) {
                                        // Entries replace the earlier ones, so a second
                                        // successful check keeps only its own URLs.
                                        listurl.add(array.optString(i));
                                    }
                                    // The campaign id is saved to the same "user" preferences the
                                    // token came from. commit writes synchronously on the calling
                                    // thread.
                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                                    editor.putString("shareId", shareId);
                                    editor.commit();
                                }
                            } catch (JSONException e) {
                                // A malformed body is only logged; fields already assigned before
                                // the exception keep their new values.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 底部分享弹框
     */
    private void showshareWindow() {
        // Builds a bottom sheet with four targets. Only the moment target shares, via
        // shareToWechat with type 0; the other three only show a toast.
        shareBuilder = new AlertDialog.Builder(getActivity()).create();
        Window window = shareBuilder.getWindow();
        // setContentView is called after show(), because showing the dialog installs its default
        // content, which would otherwise replace the custom layout.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share);//设置弹出框加载的布局
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the window to the full display width; together with BOTTOM gravity this makes the
        // dialog span the bottom edge.
        lp.width = display.getWidth();//设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        TextView iconWechat = (TextView) window.findViewById(R.id.icon_wechat);
        iconWechat.setTypeface(iconfont);
        TextView iconMoment = (TextView) window.findViewById(R.id.icon_moment);
        iconMoment.setTypeface(iconfont);
        TextView iconQq = (TextView) window.findViewById(R.id.icon_qq);
        iconQq.setTypeface(iconfont);
        TextView iconSonze = (TextView) window.findViewById(R.id.icon_qonze);
        iconSonze.setTypeface(iconfont);
        LinearLayout wechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout moment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout qq = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout qonze = (LinearLayout) window.findViewById(R.id.layout_qonze);
        // The moment target shares to the WeChat timeline; it does not dismiss the dialog first.
        moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(0);
            }
        });
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "需求只能分享到朋友圈!", Toast.LENGTH_SHORT).show();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "我们在这里!", Toast.LENGTH_SHORT).show();
            }
        });
        qonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "纯粹是为了好看!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 中间分享弹框
     */
    private void showshareWindowCenter() {
        // Builds the centred share dialog from its own layout. The views found in it carry the
        // same ids as fragment fields but are separate instances with their own listeners.
        shareBuilder2 = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogBackground).create();
        Window window = shareBuilder2.getWindow();
        shareBuilder2.show();
        window.setContentView(R.layout.alertdialog_share2);//设置弹出框加载的布局
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();//设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // These lookups search the dialog's window, not the fragment's view, so they return the
        // dialog's copies of the share views.
        ImageView hb = (ImageView) window.findViewById(R.id.imageView_hb_gone);
        TextView share = (TextView) window.findViewById(R.id.textView_share);
        ImageView rlshare = (ImageView) window.findViewById(R.id.imageView_share);

        // The close image only dismisses the dialog; the dismiss listener then brings back the
        // small share bar.
        hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBuilder2.dismiss();
            }
        });

        // Dismisses before sharing, so the share bar is visible again by the time control returns
        // from WeChat.
        rlshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBuilder2.dismiss();
                shareToWechat(0);
            }
        });

        // Shows the description from the last successful share check, or the empty string if none
        // has arrived.
        share.setText(description);

        // Every way of closing the dialog, whether tap, back or outside touch, goes through this
        // listener and restores the small share bar.
        shareBuilder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                relativeLayoutShareSmall.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * 微信分享
     *
     * @param type
     */
    private void shareToWechat(final int type) {
        //type = 0/1 -> 朋友圈/朋友
        if (listurl.size() > 0) {
            // idx is advanced before the install checks, so a share that is refused still moves on
            // to the next image. Taking the modulo against the current size keeps idx in range
            // even after the list shrinks; with three URLs it runs 1, 2, 0, 1.
            idx = (idx + 1) % listurl.size();
        }

        // Stops with a toast when WeChat is not installed, so no image is loaded and no request is
        // built.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getActivity(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares the installed WeChat's supported API level with the SDK's minimum and stops
        // with a toast when it is older.
        if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
            Toast.makeText(getActivity(), "请先更新微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registers the app id before each send; the id matches the one given in initData.
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (listurl.size() > 0) {
            // Each share stores a new target in shareTarget, replacing the previous one, so only
            // the latest load stays referenced.
            Picasso.with(getActivity()).load(listurl.get(idx)).into(shareTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    // The thumbnail is a 120 by 120 copy of the loaded image; bmpToByteArray
                    // receives true for its second argument.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
                    //将要分享的内容封装到一个Req对象
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    // Type 0 picks the timeline scene and any other value a chat session; both
                    // callers in this fragment pass 0.
                    if (type == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }
                    //调用api接口发送数据到微信
                    api.sendReq(req);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // When the campaign image fails to load, it shares the bundled image instead,
                    // built the same way as in the empty-list branch.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_ee);
                    WXImageObject imgObj = new WXImageObject(bmp);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    // The full-size bitmap is recycled once its scaled thumbnail exists; the image
                    // object built from it was created before this call.
                    bmp.recycle();
                    msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
                    //将要分享的内容封装到一个Req对象
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    if (type == 0) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }
                    //调用api接口发送数据到微信
                    api.sendReq(req);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } else {
            // With no campaign URLs, it shares the bundled image at once, without going through
            // Picasso.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_ee);
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            bmp.recycle();
            msg.thumbData = PhotoUtil.bmpToByteArray(thumbBmp, true);  // 设置缩略图
            //将要分享的内容封装到一个Req对象
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (type == 0) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            //调用api接口发送数据到微信
            api.sendReq(req);
        }
    }

    /**
     * Makes a transaction tag from the type and the current time in milliseconds, so "img" gives
     * "img" followed by that number. A null type gives only the number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + String.valueOf(System.currentTimeMillis());
    }


}
