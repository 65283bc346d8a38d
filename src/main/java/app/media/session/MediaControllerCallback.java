/*
 * Abstract base for a controller-side callback that also listens for binder death. CallbackStub is
 * the binder object a remote session can call. It reaches its owner only through a WeakReference,
 * so a stub still held by another process does not keep the owner from being garbage collected.
 * Each of its overrides looks up the owner and returns without further action. CallbackRef holds
 * the same kind of weak reference behind the ControllerToken marker interface.
 */
package app.media.session;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {
    public IMediaControllerCallback session;

    public static class CallbackStub extends IMediaControllerCallback.MediaControllerCallbackStub {
        /**
         * get() returns null once the owner has been collected, so any code that uses the owner
         * must check for null first.
         */
        public final WeakReference<MediaControllerCallback> owner;

        public CallbackStub(MediaControllerCallback mediaControllerCallback) {
            this.owner = new WeakReference<>(mediaControllerCallback);
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback mediaControllerCallback = this.owner.get();
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            MediaControllerCallback mediaControllerCallback = this.owner.get();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCallback mediaControllerCallback = this.owner.get();
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            MediaControllerCallback mediaControllerCallback = this.owner.get();
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaControllerCallback mediaControllerCallback = this.owner.get();
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
            MediaControllerCallback mediaControllerCallback = this.owner.get();
        }
    }

    public static class CallbackRef implements ControllerToken {
        public final WeakReference<MediaControllerCallback> owner;

        public CallbackRef(MediaControllerCallback mediaControllerCallback) {
            this.owner = new WeakReference<>(mediaControllerCallback);
        }
    }

    public MediaControllerCallback() {
        ControllerHolder<CallbackRef> holder = new ControllerHolder<>(new CallbackRef(this));
    }

    /**
     * Called by the binder framework on a binder thread when a linked remote object's process
     * dies; this version does nothing.
     */
    @Override
    public void binderDied() {
    }
}
