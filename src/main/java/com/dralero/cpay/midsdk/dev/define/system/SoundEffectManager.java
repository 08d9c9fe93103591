/*
 * Lazily builds one shared manager that plays five short sounds through a single SoundPool. For
 * each asset path, the constructor ensures a copy exists under the SD card root, copying it from
 * the app assets when absent. It then loads that file into the pool and records the returned sound
 * id under the path. Each play method looks up its sound by a fixed index into assetPaths, so that
 * array's order decides which file every method plays.
 */
package com.dralero.cpay.midsdk.dev.define.system;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dralero.cpay.midsdk.dev.common.utils.PrivateLogger;
import com.dralero.cpay.midsdk.dev.common.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SoundEffectManager {

    /**
     * Maps each asset path to the sound id SoundPool.load returned for it; filled once in the
     * constructor.
     */
    private Map<String, Integer> idMap;
    private SoundPool soundPool;
    private boolean loadedFlag = false;
    private static SoundEffectManager instance;
    private final static PrivateLogger logger = PrivateLogger.getDefaultInstance();
    private final static String TAG = SoundEffectManager.class.getSimpleName();
    /**
     * Order is significant: play methods use indices 0 to 4, so reordering entries swaps the
     * sounds they play.
     */
    private static String[] assetPaths = {
            "sound_effects/beep.ogg",
            "sound_effects/failure.ogg",
            "sound_effects/pineffect.ogg",
            "sound_effects/success.ogg",
            "sound_effects/error.ogg"
    };

    private SoundEffectManager(Context context) {
        idMap = new HashMap<>();
        // Allows up to five streams at once on the music stream; the last argument is the
        // sample-rate conversion quality.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
        String SDCARD_ROOT_PATH = Utils.getSDCardRootPath() + File.separator;
        for (String assetPath : assetPaths) {
            // 文件不存在时先从assets复制到SD卡
            File file = new File(SDCARD_ROOT_PATH + assetPath);
            // Only a missing file is copied, so a file already on the card is reused as is.
            if(!file.exists()) {
                // The boolean result is not checked; the load below runs whether or not the copy
                // succeeded.
                copy(context, assetPath);
            }
            // SoundPool loads asynchronously, so the id is stored at once but the sound can only
            // play after loading finishes.
            final int soundTag = soundPool.load(SDCARD_ROOT_PATH + assetPath, 1);
            idMap.put(assetPath, soundTag);
        }
    }

    /**
     * The context is used only by the call that builds the instance; later calls return it and
     * ignore their argument.
     */
    public static SoundEffectManager getInstance(Context context) {
        if(instance == null) {
            instance = new SoundEffectManager(context);
        }
        return instance;
    }

    /**
     * Streams one asset to the same-named file under the SD card root, creating the sound_effects
     * folder first. It returns false after logging when an IOException occurs.
     */
    private boolean copy(Context context, String assetPath) {
        String SDCARD_ROOT_PATH = Utils.getSDCardRootPath() + File.separator;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(context.getAssets().open(assetPath));
            File file2 = new File(SDCARD_ROOT_PATH + "/sound_effects");
            if(!file2.exists()) {
                // mkdir creates only this last folder, so it relies on the SD card root already
                // existing.
                file2.mkdir();
            }
            File file = new File(SDCARD_ROOT_PATH + assetPath);
            bos = new BufferedOutputStream(new FileOutputStream(file));
            int lenght;
            // Reads in 1024 * 100 = 102400-byte chunks until read returns -1, writing only the
            // bytes actually read.
            byte[] buffer = new byte[1024 * 100];
            while((lenght = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, lenght);
            }
            bis.close();
            bos.close();
        } catch (IOException e) {
            logger.warn(TAG, "复制文件失败，" + assetPath);
            e.printStackTrace();
            return false;
        } finally {
            // Closes both streams on the failure path too, where the explicit closes above were
            // skipped.
            closeQuietly(bis);
            closeQuietly(bos);
        }
        return true;
    }

    /**
     * Close errors are swallowed so cleanup never replaces the outcome of the copy.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    public void playBeep() {
        // Arguments are left and right volume 1, priority 0, loop 0 (play once) and rate 1 (normal
        // speed).
        soundPool.play(idMap.get(assetPaths[0]), 1, 1, 0, 0, 1);
    }

    public void playFailure() {
        soundPool.play(idMap.get(assetPaths[1]), 1, 1, 0, 0, 1);
    }

    public void playPinEffect() {
        soundPool.play(idMap.get(assetPaths[2]), 1, 1, 0, 0, 1);
    }

    public void playSuccess() {
        soundPool.play(idMap.get(assetPaths[3]), 1, 1, 0, 0, 1);
    }

    public void playError() {
        // A rate of 0.7 plays the error sound slower and lower in pitch than the others.
        soundPool.play(idMap.get(assetPaths[4]), 1, 1, 0, 0, 0.7f);
    }
}
