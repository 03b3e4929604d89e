/*
 * Wraps the Baidu SpeechSynthesizer singleton for mixed offline and online text-to-speech.
 * Construction runs in a fixed order. First, model files are copied from the app's assets to a
 * baiduTTS folder on external storage. Then the synthesizer is configured with paths into that
 * folder, authenticated, initialized and given the English models. speak and stop act on that
 * synthesizer, and the listener methods only log. Because the synthesizer is shared, each new
 * instance reconfigures it and registers itself as its listener.
 */
package com.lorrorix.travel.message;

import android.content.Context;
import android.os.Environment;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.lorrorix.travel.MainApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public final class SpeechManager implements SpeechSynthesizerListener {

  // 初始话引擎，合成参数设置和online鉴权
  public SpeechManager() {
    init();
  }

  private void init() {
    // The copy must finish first, since initSynthesizer points the synthesizer at the copied
    // files.
    copyModelFiles();
    initSynthesizer();
  }

  private void copyModelFiles() {
    // cacheDir starts null, so a new instance sets it here to the baiduTTS folder under external
    // storage.
    if (cacheDir == null) {
      cacheDir = Environment.getExternalStorageDirectory().toString() + "/baiduTTS";
    }
    ensureDirectory(cacheDir);
    // Each asset is copied only when its target is absent, so later launches reuse earlier copies.
    // An existing file is kept whatever its size.
    copyAsset("bd_etts_speech_female.dat", cacheDir + "/bd_etts_speech_female.dat");
    copyAsset("bd_etts_speech_male.dat", cacheDir + "/bd_etts_speech_male.dat");
    copyAsset("bd_etts_text.dat", cacheDir + "/bd_etts_text.dat");
    copyAsset("english/bd_etts_speech_female_en.dat", cacheDir + "/bd_etts_speech_female_en.dat");
    copyAsset("english/bd_etts_speech_male_en.dat", cacheDir + "/bd_etts_speech_male_en.dat");
    copyAsset("english/bd_etts_text_en.dat", cacheDir + "/bd_etts_text_en.dat");
  }

  private static void ensureDirectory(String path) {
    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

  private static Context appContext() {
    return MainApp.getInstance();
  }

  // 将assets中的模型文件复制到目标路径，目标文件已存在时跳过
  private static void copyAsset(String from, String to) {
    File target = new File(to);
    if (target.exists()) {
      return;
    }
    InputStream is = null;
    FileOutputStream fos = null;
    try {
      is = appContext().getResources().getAssets().open(from);
      fos = new FileOutputStream(to);
      byte[] buffer = new byte[1024];
      int length;
      // read returns -1 at end of stream, which ends the loop. A read of 0 bytes writes nothing
      // and the loop continues.
      while ((length = is.read(buffer, 0, buffer.length)) >= 0) {
        fos.write(buffer, 0, length);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
      target.delete();
    } finally {
      // Both streams are closed in finally, each in its own try, so a failed close of the output
      // still lets the input close.
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void initSynthesizer() {
    // 获取单例对象
    this.synthesizer = SpeechSynthesizer.getInstance();

    // 设置context
    this.synthesizer.setContext(MainApp.getInstance());

    // 设置语音合成状态监听器
    this.synthesizer.setSpeechSynthesizerListener(this);

    // 设置本地模型文件
    this.synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, cacheDir + "/bd_etts_text.dat");
    this.synthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, cacheDir
        + "/bd_etts_speech_female.dat");

    // 请替换为语音开发者平台上注册应用得到的App ID
    this.synthesizer.setAppId("YOUR_APP_ID");
    // 设置在线鉴权的api_key和secret_key，请替换为自己申请的值
    this.synthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");

    // 发音人（在线引擎）
    this.synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");

    // 设置离在线混合模式
    this.synthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
    // 音量
    this.synthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
    // 语速
    this.synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "7");
    // 获取鉴权结果
    AuthInfo authInfo = this.synthesizer.auth(TtsMode.MIX);
    // The auth result is only logged, and initTts below runs whether or not auth succeeded.
    if (authInfo.isSuccess()) {
      logMessage("auth success");
    } else {
      String errorMsg = authInfo.getTtsError().getDetailMessage();
      logMessage("auth failed errorMsg=" + errorMsg);
    }
    // 初始化tts
    this.synthesizer.initTts(TtsMode.MIX);
    // 加载离线英文资源（提供离线英文合成功能）
    int result =
        this.synthesizer.loadEnglishModel(cacheDir + "/bd_etts_text_en.dat", cacheDir
            + "/bd_etts_speech_female_en.dat");
    // loadEnglishModel reads the two English files copied in copyModelFiles, and its int result is
    // only logged.
    logMessage("loadEnglishModel result=" + result);

  }

  public void speak(String content) {
    // Stopping first drops any utterance still playing, so each speak call replaces the current
    // one rather than queuing behind it.
    stop();

    Timber.e(content);
    int result = this.synthesizer.speak(content);
    // The code treats a negative return as an error and only logs it.
    if (result < 0) {
      logMessage("error,please look up error code in doc or URL:http://yuyin.baidu.com/docs/tts/122 ");
    }
  }

  public void stop() {
    this.synthesizer.stop();
  }

  private String cacheDir;
  private SpeechSynthesizer synthesizer;

  @Override
  public void onSynthesizeStart(String s) {
    logMessage("onSynthesizeStart utteranceId=" + s);
  }

  @Override
  public void onSynthesizeDataArrived(String s, byte[] b, int i) {
  }

  @Override
  public void onSynthesizeFinish(String s) {
    logMessage("onSynthesizeFinish utteranceId=" + s);
  }

  @Override
  public void onSpeechStart(String s) {
    logMessage("onSpeechStart utteranceId=" + s);
  }

  @Override
  public void onSpeechProgressChanged(String s, int i) {
  }

  @Override
  public void onSpeechFinish(String s) {
    logMessage("onSpeechFinish utteranceId=" + s);
  }

  @Override
  public void onError(String s, SpeechError speechError) {
    logMessage("onError error=(" + speechError.code + ")"
        + speechError.description + "--utteranceId=" + s);
  }

  private static void logMessage(String str) {
    Timber.d("str = " + str);
  }
}
