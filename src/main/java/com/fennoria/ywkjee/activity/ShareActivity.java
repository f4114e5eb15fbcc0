/*
 * Shows a promotional share page and lets the user send a web-page link card to a WeChat chat or
 * to Moments from a bottom dialog. onCreate binds the views first, then initData reads the saved
 * token, loads the icon font and creates the WeChat API handle, and then initView sizes the top
 * image from the screen width. Tapping the share text calls onViewClicked, which builds the
 * dialog. Its two WeChat tiles call shareToWechat with a scene flag, while the QQ tiles only show
 * a toast.
 */
package com.fennoria.ywkjee.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.PhotoUtil;

public class ShareActivity extends AppCompatActivity {
    /**
     * Read from the "user" preferences in initData; it stays an empty string when nothing was
     * saved.
     */
    private String api_token = "";
    TextView textViewShare;
    ImageView imageViewTop;
    ImageView imageViewText;
    TextView textViewShare1;
    TextView textViewShare2;
    ImageView imageViewBottom;
    RelativeLayout relativeLayoutBackLayout;
    TextView textViewTitle;
    /*
        分享部分
      */
    private AlertDialog shareBuilder;
    private AlertDialog detailBuilder;
    private IWXAPI api;
    /**
     * Font whose glyphs draw the four share icons. showshareWindow relies on initData having
     * loaded it first.
     */
    private Typeface iconfont;
    /**
     * Description and title of the link card that shareToWechat sends.
     */
    private String share_string = "台州企业HR助理，帮你找到理想的员工，你值得拥有";
    private String share_title = "HR助理欢乐送,分享即可获取礼包";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initData() {
        SharedPreferences sp = getSharedPreferences("user", Activity.MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // The third argument turns on the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    private void initView() {
        // 按屏幕宽度计算图片高度
        Point point = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(point);
        // The top image height follows the screen width. For example, a 1080 px wide screen gives
        // 1080 × 0.77 = 831.6, which the int cast truncates to 831 px.
        double percent1 = (point.x * 0.77);
        double percent2 = (point.x * 0.53);
        RelativeLayout.LayoutParams Param1 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (percent1));
        RelativeLayout.LayoutParams Param2 = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (percent2));
        imageViewTop.setLayoutParams(Param1);

        //点击其他区域呢不消失
        relativeLayoutBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Click target bound in ShareActivity$$ViewBinder; each call builds and shows a new dialog.
     */
    public void onViewClicked() {
        showshareWindow();
    }

    /**
     * 分享功能
     */
    private void showshareWindow() {
        shareBuilder = new AlertDialog.Builder(this).create();
        Window window = shareBuilder.getWindow();
        // show() comes before setContentView, because AlertDialog installs its own content when
        // first shown and would otherwise replace the custom layout.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Full display width combined with BOTTOM gravity makes the dialog sit as a sheet along
        // the bottom edge.
        p.width = display.getWidth();   //宽度为屏幕全宽
        window.setAttributes(p);     //设置生效
        window.setGravity(Gravity.BOTTOM);//设置位置
        TextView icon_wechat = (TextView) window.findViewById(R.id.icon_wechat);
        icon_wechat.setTypeface(iconfont);
        TextView icon_moment = (TextView) window.findViewById(R.id.icon_moment);
        icon_moment.setTypeface(iconfont);
        TextView icon_qq = (TextView) window.findViewById(R.id.icon_qq);
        icon_qq.setTypeface(iconfont);
        TextView icon_qonze = (TextView) window.findViewById(R.id.icon_qonze);
        icon_qonze.setTypeface(iconfont);
        final LinearLayout linearLayoutWechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        final LinearLayout linearLayoutMoment = (LinearLayout) window.findViewById(R.id.layout_moment);
        final LinearLayout linearLayoutQQ = (LinearLayout) window.findViewById(R.id.layout_qq);
        final LinearLayout linearLayoutQoneZ = (LinearLayout) window.findViewById(R.id.layout_qonze);

        linearLayoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 selects a one-to-one chat and 0 selects Moments; shareToWechat maps the flag
                // to the scene.
                shareToWechat(1);
            }
        });
        linearLayoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(0);
            }
        });
        linearLayoutQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ and QQ Zone tiles do not share anything; they only report that the option
                // is not open yet.
                Toast.makeText(ShareActivity.this, "暂未开放QQ分享!", Toast.LENGTH_SHORT).show();
            }
        });
        linearLayoutQoneZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ShareActivity.this, "暂未开放QQ空间分享!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*
        调用微信分享
         */
    private void shareToWechat(final int type) {
        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            // If WeChat is missing, the method stops here with a toast and builds no message.
            Toast.makeText(ShareActivity.this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断微信版本是否支持分享功能
        if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
            // An installed WeChat whose supported API level is below the SDK's minimum also stops
            // the share, asking the user to update.
            Toast.makeText(ShareActivity.this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
            return;
        }
        //注册应用到微信中
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The link card wraps a fixed web page URL, with share_title and share_string as its text
        // and the red packet image as its thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.hrshare.example/mobile/";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = share_title;
        msg.description = share_string;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.redpacket);
        // thumbData takes raw bytes, so the decoded bitmap is converted through PhotoUtil before
        // being attached.
        msg.thumbData = PhotoUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every request carries the same transaction string "1", so requests cannot be told apart
        // by this value.
        req.transaction = "1";
        req.message = msg;
        // Only 0 goes to Moments; any other value, such as the 1 from the chat tile, goes to a
        // chat session.
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        // The request is handed to WeChat, and the boolean that sendReq returns is not checked
        // here.
        api.sendReq(req);
    }
}
