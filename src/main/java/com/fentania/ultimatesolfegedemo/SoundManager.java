/*
 * Wraps an Android SoundPool of up to 16 simultaneous music streams. addSound loads a raw resource
 * and maps a caller-chosen index to its sample id, and playSound and playLoopedSound start that
 * sample at the current music stream volume. The stream id they return is what stopSound takes,
 * and releaseResource frees the pool.
 */
package com.fentania.ultimatesolfegedemo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    private SoundPool mSoundPool;
    private AudioManager  mAudioManager;
    private Context mContext;
    private HashMap<Integer, Integer> mSoundPoolMap;
  
    
    public SoundManager(){
       
    }

    @SuppressLint("UseSparseArrays")

    public SoundManager(Context theContext){
    
    mContext = theContext;
    mSoundPool = new SoundPool(16,AudioManager.STREAM_MUSIC, 0);
    mSoundPoolMap = new HashMap<Integer, Integer>();
    mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    
  }
    
  public void addSound(int Index,int SoundID)
    {
    mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
    }


    /**
     * The index must have been registered with addSound; otherwise the map returns null, which
     * fails to unbox and throws.
     */
    public int playSound(int index) {
        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
    }

  public int playLoopedSound(int index) {

        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
    }


  public void stopSound(int SoundID)
    {
       mSoundPool.stop(SoundID);;
   
    }
    
  public void releaseResource()
  {
      mSoundPool.release();
  }

}
