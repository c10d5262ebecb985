/*
 * Static helpers that keep their results in the TianChao application object: they load sound
 * effects and background music and control playback, shuffle question orders, build the fixed
 * index ranges for each school level, debounce clicks, set up the ad agent, and parse three
 * question banks from assets. Callers reach shared state only through the application getters and
 * setters, so initSound, initMainMedia and loadData must run before SoundClick, the music controls
 * or any question screen use their results.
 */
package com.cylelia.tianchao.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;

import com.qihoo.gamead.QihooAdAgent;
import com.cylelia.tianchao.R;
import com.cylelia.tianchao.data.GameItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用的公共类方法集合
 * @ClassName: CommonUtils 
 */
public class CommonUtils implements Constants {
	
	/**
	 * Replaces any existing SoundPlay. The last loadSfx argument is the slot later passed to play;
	 * SoundClick plays the click sound's slot, ID_SOUND_CLICKBUTTON.
	 */
	public static void initSound(Context context) {
		((TianChao) context.getApplicationContext()).setSoundPlay(new SoundPlay());
		((TianChao) context.getApplicationContext()).getSoundPlay().initSounds(context);
		((TianChao) context.getApplicationContext()).getSoundPlay().loadSfx(context,R.raw.clickbutton,ID_SOUND_CLICKBUTTON);
		((TianChao) context.getApplicationContext()).getSoundPlay().loadSfx(context,R.raw.answertrue,ID_SOUND_ANSWERTRUE);
		((TianChao) context.getApplicationContext()).getSoundPlay().loadSfx(context,R.raw.start,ID_SOUND_START);
		((TianChao) context.getApplicationContext()).getSoundPlay().loadSfx(context,R.raw.answerfalse,ID_SOUND_ANSWERFALSE);
		((TianChao) context.getApplicationContext()).getSoundPlay().loadSfx(context,R.raw.prop,ID_SOUND_PROP);
	}
	
	/**
	 * Shuffles 0 to 9 into a string of digits, then keeps the first five characters, giving five
	 * distinct values such as 7, 2, 9, 0, 4 stored as SchoolSubStr.
	 */
	public static void RandomFive(Activity activity) {
		Vector<Integer> vectorInt=new Vector<Integer>();
		ArrayList<Integer> integerlist = new ArrayList<Integer>();
		int maxIntegerNumber = 10; 
		int possibleNumberCount = maxIntegerNumber; 
		int Random; 
		int i;
		int n = 0;

		String mRandomsub = ""; 
		for(i=0; i<(maxIntegerNumber); i++) {
			vectorInt.add(i);
		}
		for(i=0; i<(maxIntegerNumber); i++){
			// Picks an index from 0 to possibleNumberCount minus 1; this is always valid because
			// one element is removed each pass, as possibleNumberCount drops from 10 down to 1.
			Random = (int)(Math.random() * (possibleNumberCount));
			mRandomsub = mRandomsub + vectorInt.get(Random);
			// Removes by position, through the remove(int) overload rather than remove(Object), so
			// the chosen element cannot be drawn again.
			vectorInt.remove(Random);
			possibleNumberCount--;
		}

		for(i=0; i<(5); i++){
			// Each substring holds exactly one character, which is only correct while every
			// shuffled value is a single digit, that is while maxIntegerNumber stays at most 10.
			integerlist.add(Integer.valueOf(mRandomsub.substring(n, n+1)));
			n++;
		}
		
		((TianChao) activity.getApplication()).setSchoolSubStr(integerlist);
	}

	/**
	 * Same draw-without-replacement shuffle as PkRandom, over 0 to 24, stored as baikeSubStr with
	 * all 25 values in random order.
	 */
	public static void BaikeRandom(Activity activity) {
		Vector<Integer> vectorInt=new Vector<Integer>();
		ArrayList<Integer> integerlist = new ArrayList<Integer>(); 
		int maxIntegerNumber = 25; 
		int possibleNumberCount = maxIntegerNumber; 
		int Random; 
		int i;

		for(i=0; i<(maxIntegerNumber); i++) {
			vectorInt.add(i);
		}
		for(i=0; i<(maxIntegerNumber); i++){
			Random = (int)(Math.random() * (possibleNumberCount));
			integerlist.add(vectorInt.get(Random));
			vectorInt.remove(Random);
			possibleNumberCount--;
		}

		((TianChao) activity.getApplication()).setBaikeSubStr(integerlist);
	}
	
	/**
	 * Builds a full random permutation of 0 to 149; for example, if the first draw gives 0.5, the
	 * index is 75, value 75 is added and removed, and the next draw picks from the remaining 149.
	 */
	public static void PkRandom(Activity activity) {
		Vector<Integer> vectorInt=new Vector<Integer>();
		ArrayList<Integer> integerlist = new ArrayList<Integer>(); 
		int maxIntegerNumber = 150; 
		int possibleNumberCount = maxIntegerNumber; 
		int Random; 
		int i;

		for(i=0; i<(maxIntegerNumber); i++) {
			vectorInt.add(i);
		}
		for(i=0; i<(maxIntegerNumber); i++){
			Random = (int)(Math.random() * (possibleNumberCount));
			integerlist.add(vectorInt.get(Random));
			vectorInt.remove(Random);
			possibleNumberCount--;
		}

		((TianChao) activity.getApplication()).setPkSubStr(integerlist);
	}
	
	/**
	 * Stores the ordered list 0 to 10, 11 indices, with no shuffling.
	 */
	public static void RandomYoueryuan(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 0; i < 11; i++) {
			arrayList.add(i);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adds 10 to each i from 1 to 11, giving 11 to 21, which follows directly after the 0 to 10
	 * range.
	 */
	public static void RandomXiaoxue(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+10);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 21 gives 22 to 32; each level method uses the next block of 11 indices.
	 */
	public static void RandomChuzhongsheng(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+21);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 32 gives 33 to 43.
	 */
	public static void RandomGaozhong(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+32);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 43 gives 44 to 54.
	 */
	public static void RandomBenkesheng(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+43);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 54 gives 55 to 65.
	 */
	public static void RandomYanjiusheng(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+54);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 65 gives 66 to 76.
	 */
	public static void RandomBoshi(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+65);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 76 gives 77 to 87.
	 */
	public static void RandomBoshihou(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+76);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}

	/**
	 * Adding 87 gives 88 to 98, the last block, so the nine level methods together cover 0 to 98
	 * without gaps or overlap.
	 */
	public static void RandomYuanshi(Activity activity) {
		((TianChao) activity.getApplication()).getVectorSchool().clear();
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		for (int i = 1; i < 12; i++) {
			arrayList.add(i+87);
		}
		((TianChao) activity.getApplication()).setVectorSchool(arrayList);
	}
	
	public static void SoundClick(Activity activity) {
		// Plays only when the stored sound preference equals SOUND_OPEN_YES; initSound must have
		// run first so that getSoundPlay is set.
		if(PreferencesManager.getInstance().isSoundOpen().equals(SOUND_OPEN_YES)) {
			((TianChao) activity.getApplication()).getSoundPlay().play(ID_SOUND_CLICKBUTTON, 0);
		}
	}
	
	public static void initMainMedia(Activity activity) {
		// Creates the looping player only once per application object, so repeated calls from
		// recreated activities reuse the same track.
		if(((TianChao) activity.getApplication()).getPlayer() == null) {
			((TianChao) activity.getApplication()).setPlayer(MediaPlayer.create(activity,R.raw.background_music));
			((TianChao) activity.getApplication()).getPlayer().setLooping(true);			
		}
	}
	
	public static void MainPlayerStart(Activity activity) {
		if(((TianChao) activity.getApplication()).getPlayer() != null) {
			// Both checks must pass: the player must exist and the media preference must be on,
			// otherwise the call does nothing.
			if(PreferencesManager.getInstance().isMediaOpen().equals(MEDIA_OPEN_YES)) {
				((TianChao) activity.getApplication()).getPlayer().start();
			}
		}
	}
	
	public static void MainPlayerPause(Activity activity) {
		// When the media preference is off, the call does nothing, which matches MainPlayerStart
		// never starting playback in that case.
		if(PreferencesManager.getInstance().isMediaOpen().equals(MEDIA_OPEN_YES))
			if(((TianChao) activity.getApplication()).getPlayer().isPlaying()) {
				((TianChao) activity.getApplication()).getPlayer().pause();
			}
	}
	
	/**
	 * Time of the last accepted click, shared by every caller; it starts at 0, so the first call
	 * always passes.
	 */
	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();   
		long timeD = time - lastClickTime;
		// A click is rejected only when it comes 1 to 299 ms after the last accepted one; for
		// example, if a tap at 1000 is accepted, a tap at 1200 is rejected, and a tap at 1350 is
		// accepted.
		if ( 0 < timeD && timeD < 300 ) {     
			return true;   
		}   

		// Updated only on accepted clicks, so a burst of rejected taps does not keep pushing the
		// window forward.
		lastClickTime = time;   
		return false;
	}
	
	public static void initAppOffer(Activity activity) {
		QihooAdAgent.init(activity);
		// Sets a conversion rate of 1.0 with this unit label for the ad agent's offer rewards.
		QihooAdAgent.setConvertUnit(activity, 1.0f, "金币");
	}
	
	/**
	 * Loads three question banks in separate try blocks, so a failure in one page does not stop
	 * the others; a failed page leaves its bank unchanged.
	 */
	public static void loadData(Activity activity) {
		try {
			InputStream input = activity.getAssets().open("data_page1");
	        // The asset bytes are decoded as GBK, so the files must be stored in that encoding or
	        // the text will be garbled.
	        BufferedReader br = new BufferedReader(new InputStreamReader(input,"GBK"));
	        StringBuffer sb = new StringBuffer();
	        String str;
	        // Lines are joined without separators, which is harmless for JSON because line breaks
	        // between tokens carry no meaning.
	        while (null != (str = br.readLine())) {
	            sb.append(str);
	        }
	        br.close();
	        // Expects a top-level object whose "data" array holds one object per question.
	        JSONObject j = new JSONObject(sb.toString());
            JSONArray data = j.getJSONArray("data");
            int size = data.length();
            ArrayList<GameItem> list = new ArrayList<GameItem>();
            for (int i = 0; i < size; i++) {
                JSONObject obj = data.getJSONObject(i);
                // getString throws if any of the eight keys is missing, which abandons the whole
                // page before its setter runs.
                list.add(new GameItem(obj.getString("category"), obj
                        .getString("categoryid"), obj.getString("question"),
                        obj.getString("answera"), obj.getString("answerb"), obj
                                .getString("answerc"), obj.getString("answerd"),
                        obj.getString("right")));
            }
            ((TianChao) activity.getApplication()).setmGameItems1(list);
			
			
		} 
		catch (IOException e) {
			// A read or parse error is only printed; mGameItems1 then stays as before, possibly
			// null, which PkActivity checks to decide whether to reload.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same parsing as page 1, applied to data_page2 and stored in mGameItems2.
		try {
			InputStream input = activity.getAssets().open("data_page2");
	        BufferedReader br = new BufferedReader(new InputStreamReader(input,"GBK"));
	        StringBuffer sb = new StringBuffer();
	        String str;
	        while (null != (str = br.readLine())) {
	            sb.append(str);
	        }
	        br.close();
	        JSONObject j = new JSONObject(sb.toString());
            JSONArray data = j.getJSONArray("data");
            int size = data.length();
            ArrayList<GameItem> list = new ArrayList<GameItem>();
            for (int i = 0; i < size; i++) {
                JSONObject obj = data.getJSONObject(i);
                list.add(new GameItem(obj.getString("category"), obj
                        .getString("categoryid"), obj.getString("question"),
                        obj.getString("answera"), obj.getString("answerb"), obj
                                .getString("answerc"), obj.getString("answerd"),
                        obj.getString("right")));
            }
            ((TianChao) activity.getApplication()).setmGameItems2(list);
		} 
		catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same parsing again for data_page3, stored in mGameItems3.
		try {
			InputStream input = activity.getAssets().open("data_page3");
	        BufferedReader br = new BufferedReader(new InputStreamReader(input,"GBK"));
	        StringBuffer sb = new StringBuffer();
	        String str;
	        while (null != (str = br.readLine())) {
	            sb.append(str);
	        }
	        br.close();
	        JSONObject j = new JSONObject(sb.toString());
            JSONArray data = j.getJSONArray("data");
            int size = data.length();
            ArrayList<GameItem> list = new ArrayList<GameItem>();
            for (int i = 0; i < size; i++) {
                JSONObject obj = data.getJSONObject(i);
                list.add(new GameItem(obj.getString("category"), obj
                        .getString("categoryid"), obj.getString("question"),
                        obj.getString("answera"), obj.getString("answerb"), obj
                                .getString("answerc"), obj.getString("answerd"),
                        obj.getString("right")));
            }
            ((TianChao) activity.getApplication()).setmGameItems3(list);
		} 
		catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
