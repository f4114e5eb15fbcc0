/*
 * Supplies a shared page frame for activities. onCreate clears the window's content view, puts a
 * vertical LinearLayout there, inflates the header layout into it and looks up the back area, the
 * title and two right-hand text buttons. The setContentView overrides then append a subclass's own
 * layout into that same LinearLayout, below the header, so subclasses must call super.onCreate
 * before setting content. Header taps go to overridable hooks that do nothing by default. The
 * protected setters fill and show header views only once initToolbar has found them; before that
 * they do nothing.
 */
package com.fennoria.ywkjee.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennoria.ywkjee.R;

public class BaseActivity extends AppCompatActivity {

	/**
	 * 获取当前页的TAG名称
	 */
	protected final String TAG = getClass().getSimpleName();

	/**
	 * 头部返回图标
	 */
	private ImageView back;
	/**
	 * 返回按钮
	 */
	private RelativeLayout backLayout;
	/**
	 * 页面标题
	 */
	private TextView title;
	/**
	 * 头部右边按钮
	 */
	private TextView baseTitleRight;

	/**
	 * 头部右边按钮2
	 */
	private TextView baseTitleRight2;

	/**
	 * 设置页面标题
	 * @param title
	 */
	protected void setTitle(String title){
		// A String argument picks this overload over Activity's setTitle(CharSequence), so the
		// text goes to the header view; if the view was not found, nothing happens.
		if (this.title != null) {
			this.title.setText(title);
			this.title.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 设置右边按钮标题1
	 * @param title
	 */
	protected void setTitleR(String title) {
		if (this.baseTitleRight != null) {
			this.baseTitleRight.setText(title);
			this.baseTitleRight.setVisibility(View.VISIBLE);
		}
	}
	protected void setTitleRIconfont(String iconTitle, int unit, float size) {
		// The font is loaded from the assets folder on every call, and iconTitle is shown in that
		// font. unit is a TypedValue unit constant, as TextView.setTextSize takes.
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		if (this.baseTitleRight != null) {
			this.baseTitleRight.setText(iconTitle);
			this.baseTitleRight.setVisibility(View.VISIBLE);
			this.baseTitleRight.setTextSize(unit, size);
			this.baseTitleRight.setTypeface(iconfont);
		}
	}
	protected void setTitleRSize(int unit, float size) {
			if (this.baseTitleRight != null) {
			this.baseTitleRight.setTextSize(unit, size);
		}
	}
	/**
	 * 设置右边按钮标题2
	 * @param title
	 */
	protected void setTitleR2(String title) {
		if (this.baseTitleRight2 != null) {
			this.baseTitleRight2.setText(title);
			this.baseTitleRight2.setVisibility(View.VISIBLE);
		}
	}

	protected void setTitleR2Iconfont(String iconTitle, int unit, float size) {
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		if (this.baseTitleRight2 != null) {
			this.baseTitleRight2.setText(iconTitle);
			this.baseTitleRight2.setVisibility(View.VISIBLE);
			this.baseTitleRight2.setTextSize(unit, size);
			this.baseTitleRight2.setTypeface(iconfont);
		}
	}
	/**
	 * 显示返回按钮
	 * 点击关闭Activity
	 */
	protected void setBackBtn(){
		// Replaces the default listener set in initToolbar, so a tap finishes the activity instead
		// of calling onBackClick.
		if (backLayout != null) {
			backLayout.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}
	}

	/**
	 * 设置只有返回按钮图标
	 * 需要在onBackClick方法中做对应操作
	 */
	protected void setBackIcon(){
		// Only shows the back area; the listener from initToolbar stays, so taps still go to
		// onBackClick.
		if (backLayout != null) {
			backLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 为返回按钮添加事件
	 * @param listener
	 */
	protected void setBackClickListener(View.OnClickListener listener){
		if (backLayout != null) {
			backLayout.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(listener);
		}
	}

	/**
	 * 父布局
	 */
	private LinearLayout parentLinearLayout;

	/**
	 * 保存每个Activity的根View
	 */
	private RelativeLayout rootLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//加载带返回按钮的基础布局
		initContentView(R.layout.activity_base_back);

		//初始化ToolBar
		initToolbar();

	}
	/**
	 * 初始化视图
	 */
	private void initContentView(int layoutID) {
		// Clearing the window content first makes parentLinearLayout its only child, so every
		// later setContentView call lands inside it, below the header.
		ViewGroup contentView  =(ViewGroup) findViewById(android.R.id.content);
		contentView.removeAllViews();
		parentLinearLayout = new LinearLayout(this);
		parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
		contentView.addView(parentLinearLayout);
		LayoutInflater.from(this).inflate(layoutID, parentLinearLayout, true);
	}

	/**
	 * ToolBar初始化
	 */
	private void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
		}
		// Remove default title text
		if (getSupportActionBar() != null) {
			// Turns off the action bar's own up arrow and title, so only the custom header views
			// show.
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		back = (ImageView) findViewById(R.id.base_backIcon);
		backLayout = (RelativeLayout) findViewById(R.id.base_backLayout);
		title = (TextView) findViewById(R.id.base_Title);
		baseTitleRight = (TextView) findViewById(R.id.base_titleRight);
		baseTitleRight2 = (TextView) findViewById(R.id.base_titleRight2);
		// Unlike the setters above, these calls have no null check, so the base layout must
		// contain both right-hand ids and the back layout id.
		baseTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRBtnClick();
			}
		});
		baseTitleRight2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onR2BtnClick();
			}
		});

		// Default back behaviour forwards to onBackClick; setBackBtn and setBackClickListener
		// replace this listener when called.
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackClick();
			}
		});

	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflates into the container with attachToRoot true, so the page is added after the
		// header instead of replacing it. Before super.onCreate has run, parentLinearLayout is
		// still null.
		LayoutInflater.from(this).inflate(layoutResID,parentLinearLayout,true);
	}

	@Override
	public void setContentView(View view) {
		parentLinearLayout.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		parentLinearLayout.addView(view, params);
	}

	/**
	 * dp转px
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 1.5 gives
		// 15.5, truncated to 15; 11dp gives 16.5 + 0.5 = 17.0, so 17.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 点击返回按钮触发的事件
	 */
	public void onBackClick() {}
	/**
	 * Empty hooks called by the header listeners from initToolbar; subclasses override the ones
	 * for the buttons they show.
	 */
	public void onRBtnClick(){}
	public void onR2BtnClick(){}
}
