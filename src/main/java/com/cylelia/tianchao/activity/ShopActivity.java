/*
 * Shop screen where gold kept in PreferencesManager buys expert hints or unlocks three one-time
 * items, and where a button opens the Qihoo ad wall. Each purchase listener checks the balance
 * against its price, records the item, deducts through getSpendPoints and refreshes the gold
 * label, so no purchase runs with fewer coins than its price. initView disables items already
 * owned by reading their stored flags. onResume rewrites the gold label, so a balance changed
 * while the screen was hidden shows on return. Quiz state is saved and restored through the
 * TianChao application object the same way as in SettingActivity, with the same keys.
 */
package com.cylelia.tianchao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qihoo.gamead.QihooAdAgent;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.util.CommonUtils;
import com.cylelia.tianchao.util.Constants;
import com.cylelia.tianchao.util.PreferencesManager;
import com.cylelia.tianchao.util.TianChao;

/**
 * 商店界面
 */
public class ShopActivity extends Activity{
	/**
	 * Application object whose lists and counters are saved in onSaveInstanceState and refilled in
	 * onCreate after a process restart.
	 */
	private TianChao mApp;
	private Button backButton;//返回按钮
	private TextView zhuanjiaText;//专家锦囊提示
	private TextView jingbiText;//金币显示
	private Button shopzhuanjiaButton;//专家锦囊
	private Button shopdaduizhangButton;//打对掌  10金币
	private Button shophonbglingjinButton;//红绿镜  20金币
	private Button shopDeleteAdButton;//屏蔽广告的按钮 10金币
	/**
	 * A layout rather than a Button; its click listener opens the ad wall.
	 */
	private RelativeLayout shopMoneyButton;//免费获取
	
	final Handler mHandler = new Handler();
	
	@Override
	protected void onResume() {
		super.onResume();
		CommonUtils.MainPlayerStart(ShopActivity.this);
		// onCreate has already run initView, so jingbiText is set by this point; the label is
		// rebuilt on each resume because the balance can change while this screen is hidden.
		jingbiText.setText(PreferencesManager.getInstance().getGoldCount()+"金币");
	}
	
	@Override
	 protected  void  onPause() {
		super.onPause();
		CommonUtils.MainPlayerPause(ShopActivity.this);
	 }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Same keys and values as SettingActivity, so whichever of these screens is on top when
		// the process is killed leaves a Bundle that its onCreate can read.
		super.onSaveInstanceState(outState);
		outState.putIntegerArrayList("SchoolSubStr", mApp.getSchoolSubStr());//存储学校题库乱序后的集合
		outState.putIntegerArrayList("VectorSchool", mApp.getVectorSchool());//存储学校要挑战关卡的集合
		outState.putIntegerArrayList("baikeSubStr", mApp.getBaikeSubStr());//存储百科乱序后的集合
		outState.putIntegerArrayList("pkSubStr", mApp.getPkSubStr());//存储PK乱序的集合
		
		outState.putInt("SchooleRightCount", mApp.getSchooleRightCount());//存储学校正确题数的问题集合中的位置
		outState.putInt("SchooleTempCount", mApp.getSchooleTempCount());//存储学校题临时变量
		outState.putInt("SchooleScore", mApp.getSchooleScore());//存储学校得分数
		outState.putInt("SchooleScoreCount", mApp.getSchooleScoreCount());//每次下标表示开启下一关卡(没答对的题目算起)
		outState.putInt("BaikeCount", mApp.getBaikeCount());//自动换提示
		outState.putInt("BaikeCountRight", mApp.getBaikeCountRight());//存储百科正确题数
		outState.putInt("BaikeScore", mApp.getBaikeScore());//获取百科当前多少题的得分
		outState.putInt("BaikeScoreCount", mApp.getBaikeScoreCount());//获取百科当前多少题
		outState.putInt("pkCountRight", mApp.getPkCountRight());//存储PK正确率
		outState.putInt("pkScoreCount", mApp.getPkScoreCount());//存储PK存储总得分
		outState.putInt("pkCount", mApp.getPkCount());//存储总答对的题数
		
	}
	
	 //程序重启数据回复
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		//去掉应用程序的标题
    	requestWindowFeature(Window.FEATURE_NO_TITLE); 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_main);
        mApp = (TianChao) getApplication(); 
        //程序异常退出后的数据生成策略
        if (mApp.getmGameItems1() == null) {
        	CommonUtils.initAppOffer(ShopActivity.this);
    		//初始化本地参数
    		PreferencesManager.initLocalFile(ShopActivity.this);
    		//声音初始化
        	CommonUtils.initSound(ShopActivity.this);
        	//初始化背景声音
        	CommonUtils.initMainMedia(ShopActivity.this);
        	//初始化资源
    		CommonUtils.loadData(ShopActivity.this);
    		
        	if (savedInstanceState != null) {
        	mApp.setSchoolSubStr(savedInstanceState.getIntegerArrayList("SchoolSubStr"));//存储学校题库乱序后的集合
    		mApp.setVectorSchool(savedInstanceState.getIntegerArrayList("VectorSchool"));//存储学校要挑战关卡的集合
    		mApp.setBaikeSubStr(savedInstanceState.getIntegerArrayList("baikeSubStr"));//存储百科乱序后的集合
    		mApp.setPkSubStr(savedInstanceState.getIntegerArrayList("pkSubStr"));//存储PK乱序的集合
    		
    		mApp.setSchooleRightCount(savedInstanceState.getInt("SchooleRightCount"));//存储学校正确题数的问题集合中的位置
    		mApp.setSchooleTempCount(savedInstanceState.getInt("SchooleTempCount"));//存储学校题临时变量
    		mApp.setSchooleScore(savedInstanceState.getInt("SchooleScore"));//存储学校得分数
    		mApp.setSchooleScoreCount(savedInstanceState.getInt("SchooleScoreCount"));//每次下标表示开启下一关卡(没答对的题目算起)
    		mApp.setBaikeCount(savedInstanceState.getInt("BaikeCount"));//自动换提示
    		mApp.setBaikeCountRight(savedInstanceState.getInt("BaikeCountRight"));//存储百科正确题数
    		mApp.setBaikeScore(savedInstanceState.getInt("BaikeScore"));//获取百科当前多少题的得分
    		mApp.setBaikeScoreCount(savedInstanceState.getInt("BaikeScoreCount"));//获取百科当前多少题
    		mApp.setPkCountRight(savedInstanceState.getInt("pkCountRight"));//存储PK正确率
    		mApp.setPkScoreCount(savedInstanceState.getInt("pkScoreCount"));//存储PK存储总得分
    		mApp.setPkCount(savedInstanceState.getInt("pkCount"));//存储总答对的题数
        	}
        }
        
    	//初始化控件和数据的代码
		initView();
	}
	
	/**
	 * 初始化控件和数据的代码
	 */
	private void initView() {
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackButtonOnClickListener());
		
		shopzhuanjiaButton = (Button) findViewById(R.id.shopzhuanjiaButton);
		shopzhuanjiaButton.setOnClickListener(new ShopzhuanjiaButtonOnClickListener());
		
		shopdaduizhangButton = (Button) findViewById(R.id.shopdaduizhangButton);
		shophonbglingjinButton = (Button) findViewById(R.id.shophonbglingjinButton);
		
		shopDeleteAdButton  = (Button) findViewById(R.id.shopDeleteAdButton);
		
		shopMoneyButton = (RelativeLayout) findViewById(R.id.shopMoneyButton);
		shopMoneyButton.setOnClickListener(new ShopMoneyButtonOnClickListener());
		
		jingbiText = (TextView) findViewById(R.id.jingbiText);
		
		zhuanjiaText = (TextView) findViewById(R.id.zhuanjiaText);
		// answerCount is stored as text and shown as it is; the expert purchase parses and
		// increments it.
		zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());
		
		
		//控制三种事件的可点击和按钮的背景色
		if (PreferencesManager.getInstance().isDaduizhangOpen().equals(Constants.DADUIZHANG_OPEN_YES)) {
			// An owned item gets the open background and no listener, so it cannot be bought
			// twice; only items not yet owned receive a purchase listener.
			shopdaduizhangButton.setBackgroundResource(R.drawable.shop_open);
			shopdaduizhangButton.setClickable(false);
		} else {
			shopdaduizhangButton.setOnClickListener(new ShopdaduizhangButtonOnClickListener());
		}
		
		if (PreferencesManager.getInstance().isHonglinjingOpen().equals(Constants.HONGLINJING_OPEN_YES)) {
			shophonbglingjinButton.setBackgroundResource(R.drawable.shop_open);
			shophonbglingjinButton.setClickable(false);
		} else {
			shophonbglingjinButton.setOnClickListener(new ShophonbglingjinButtonOnClickListener());
		}
		
		if (PreferencesManager.getInstance().isDeleteAd().equals(Constants.DELETE_AD_YES)) {
			shopDeleteAdButton.setBackgroundResource(R.drawable.shop_open);
			shopDeleteAdButton.setClickable(false);
		} else {
			shopDeleteAdButton.setOnClickListener(new ShopDeleteAdOnClickListener());
		}
	}
	
	//统一处理使用积分的方法
	private void getSpendPoints(int points) {
        // Reads the current balance and writes it back minus points, with no check of its own;
        // every caller has already confirmed that the balance covers the price. Example: 25 gold
        // and a 20 gold purchase leaves 5.
        int pointsResult = PreferencesManager.getInstance().getGoldCount();
		//本地存储记录扣除点数后的余额  
        PreferencesManager.getInstance().saveGoldCount(pointsResult - points);

	}
	
	/** 按下返回按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so the only way out is backButton. Home is consumed too, and
		// other keys return false without reaching super.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			return true;
		} 
		//当HOME按键返回
		if(KeyEvent.KEYCODE_HOME == keyCode){
			return true;
		} 
		return false;
	}
	
	//返回按钮的监听
	private class BackButtonOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(ShopActivity.this);
			finish();
		}
		
	}
	
	//专家锦囊的购买
	private class ShopzhuanjiaButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(ShopActivity.this);
			// Costs 1 gold and can be bought again and again. Example: answerCount "3" with 2 gold
			// becomes "4" with 1 gold left; with 0 gold only the toast shows. Integer.valueOf
			// throws NumberFormatException if the stored count is not a decimal integer.
			if (PreferencesManager.getInstance().getGoldCount() >= 1) {
				int k = Integer.valueOf(PreferencesManager.getInstance().answerCount());
				k ++;
				PreferencesManager.getInstance().saveAnswerCount(String.valueOf(k));
				getSpendPoints(1);
			} else {
				Toast.makeText(ShopActivity.this, "金币不足请先获取金币", Toast.LENGTH_SHORT).show();
			}
			// Both labels are refreshed on either branch, so a failed purchase just redraws the
			// unchanged values.
			zhuanjiaText.setText(PreferencesManager.getInstance().answerCount());
			//刷新金币
			jingbiText.setText(PreferencesManager.getInstance().getGoldCount()+"金币");
		}
	}
	
	//打对掌的购买
	private class ShopdaduizhangButtonOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(ShopActivity.this);
			// The flag is saved and the button disabled before the 10 gold deduction;
			// setClickable(false) stops further touch clicks for the rest of this visit, and on
			// the next visit initView attaches no listener.
			if (PreferencesManager.getInstance().getGoldCount() >= 10) {
				PreferencesManager.getInstance().saveIsDaduizhangOpen(Constants.DADUIZHANG_OPEN_YES);
				shopdaduizhangButton.setBackgroundResource(R.drawable.shop_open);
				shopdaduizhangButton.setClickable(false);
				
				//设置金币扣除数量的方法
				getSpendPoints(10);
				Toast.makeText(ShopActivity.this, "开启成功", Toast.LENGTH_SHORT).show();
			}  else {
				Toast.makeText(ShopActivity.this, "金币不足请先获取金币", Toast.LENGTH_SHORT).show();
			}
			//刷新金币
			jingbiText.setText(PreferencesManager.getInstance().getGoldCount()+"金币");
		}
		
	}
	
	//红绿镜的购买
	private class ShophonbglingjinButtonOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(ShopActivity.this);
			// Same flow as the other unlocks, at 20 gold; with 19 gold nothing is saved and only
			// the toast appears.
			if (PreferencesManager.getInstance().getGoldCount() >= 20) {
				PreferencesManager.getInstance().saveIsHonglinjingOpen(Constants.HONGLINJING_OPEN_YES);
				shophonbglingjinButton.setBackgroundResource(R.drawable.shop_open);
				shophonbglingjinButton.setClickable(false);
				
				//设置金币扣除数量的方法
				getSpendPoints(20);
				Toast.makeText(ShopActivity.this, "开启成功", Toast.LENGTH_SHORT).show();
			}  else {
				Toast.makeText(ShopActivity.this, "金币不足请先获取金币", Toast.LENGTH_SHORT).show();
			}
			//刷新金币
			jingbiText.setText(PreferencesManager.getInstance().getGoldCount()+"金币");
		}
		
	}
	 
	//屏蔽广告的点击监听
	private class ShopDeleteAdOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(ShopActivity.this);
			if (PreferencesManager.getInstance().getGoldCount() >= 10) {
				// Records the purchase in PreferencesManager; on this screen the flag is used only
				// to disable the button here and in initView.
				PreferencesManager.getInstance().saveIsDeleteAd(Constants.DELETE_AD_YES);
				shopDeleteAdButton.setBackgroundResource(R.drawable.shop_open);
				shopDeleteAdButton.setClickable(false);
				
				//设置金币扣除数量的方法
				getSpendPoints(10);
				Toast.makeText(ShopActivity.this, "开启成功", Toast.LENGTH_SHORT).show();
			}  else {
				Toast.makeText(ShopActivity.this, "金币不足请先获取金币", Toast.LENGTH_SHORT).show();
			}
			//刷新金币
			jingbiText.setText(PreferencesManager.getInstance().getGoldCount()+"金币");
			
		}
		
	}
	
	//免费获取金币
	private class ShopMoneyButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			CommonUtils.SoundClick(ShopActivity.this);
			// The mode is set before loadAd so that the wall opens in it; any change to the gold
			// balance is picked up when onResume redraws the label.
			QihooAdAgent.setADWallMode(3);//设置金币墙的显示模式
			QihooAdAgent.loadAd(ShopActivity.this);//加载金币墙
		}
		
	}
}
