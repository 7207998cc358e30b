package com.norsavia.nrcar.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageView;

/**
 * Placeholder until issue 5 lands (PlayService); removed then.
 */
public class PlayService extends Service {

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
    }

    public void stopPlayVoiceAnimation() {
    }

    public void play(String url) {
    }
}
