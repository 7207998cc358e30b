/*
 * Bound service that plays a voice clip from a URL and dims the ImageView of the item being
 * played. Clients bind, get the service through PlayBinder, call setImageView for the tapped item,
 * then call play. The view returns to full opacity when playback finishes or when another view is
 * set. One MediaPlayer is reused for every clip and released in onDestroy.
 */
package com.norsavia.nrcar.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageView;

/**
 * 语音播放服务：播放订单语音，播放时对应条目的图标变淡
 */
public class PlayService extends Service {
    private final MediaPlayer player = new MediaPlayer();
    private ImageView imageView;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }

    public void setImageView(ImageView imageView) {
        // Restores the previous view before switching, so only one item looks dimmed.
        stopPlayVoiceAnimation();
        this.imageView = imageView;
    }

    public void stopPlayVoiceAnimation() {
        if (imageView != null) {
            imageView.setAlpha(1f);
        }
    }

    public void play(String url) {
        try {
            // reset lets the same player take a new source even while a clip is still playing or
            // preparing.
            player.reset();
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback and dimming start only once the asynchronous preparation succeeds.
                    mp.start();
                    if (imageView != null) {
                        imageView.setAlpha(0.4f);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayVoiceAnimation();
                }
            });
            // prepareAsync keeps the calling thread free while the URL is fetched.
            player.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("play " + url + ": " + e);
        }
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
