// Stand-in for the engine's Android backend: an Activity that sets up Engine for a game, steps its frames on the main looper and hands it touches and keys.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class AndroidApplication extends Activity {
    /** Time between frames in milliseconds. */
    public static final long FRAME_MILLIS = 16;

    protected BaseGame listener;
    protected View view;
    private Handler handler;
    private long lastFrame;
    private boolean running, paused;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = SystemClock.uptimeMillis();
            Engine.app.step((now - lastFrame) / 1000f);
            lastFrame = now;
            // Frames are reposted on the main looper every FRAME_MILLIS after each step ends, not
            // run on a GL render thread as in the engine's Android backend, so game code here runs
            // on the UI thread.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** Sets up Engine for the game, creates it at the window's size and starts the frames. */
    public void initialize(BaseGame listener) {
        this.listener = listener;
        EngineApp app = Engine.setup(listener, getFilesDir());
        app.onExit = this::finish;
        Engine.input.vibrator = ms -> ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
        Engine.net.uriOpener = uri -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        view = new View(this);
        view.setOnTouchListener((v, event) -> onTouch(event));
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != Engine.graphics.width || b - t != Engine.graphics.height) resize(r - l, b - t);
        });
        setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Engine.graphics.width = dm.widthPixels;
        Engine.graphics.height = dm.heightPixels;
        // The game is created and resized at once in initialize, on the calling thread, where the
        // engine's backend does this on its render thread once the GL surface exists.
        listener.create();
        listener.resize(dm.widthPixels, dm.heightPixels);
        handler = new Handler(Looper.getMainLooper());
        startFrames();
    }

    private void resize(int width, int height) {
        Engine.graphics.width = width;
        Engine.graphics.height = height;
        listener.resize(width, height);
    }

    private void startFrames() {
        if (running) return;
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /** Touches in view pixels (y down) go to Engine.input, one call per pointer. */
    private boolean onTouch(MotionEvent event) {
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                Engine.input.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                Engine.input.touchUp(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    Engine.input.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /** Keys go to Engine.input; the back key stays with the activity unless the game catches it. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (listener == null || keyCode == KeyEvent.KEYCODE_BACK && !Engine.input.catchBackKey) return super.onKeyDown(keyCode, event);
        Engine.input.keyDown(keyCode);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (listener == null || keyCode == KeyEvent.KEYCODE_BACK && !Engine.input.catchBackKey) return super.onKeyUp(keyCode, event);
        Engine.input.keyUp(keyCode);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) return;
        if (paused) listener.resume();
        paused = false;
        startFrames();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener == null) return;
        running = false;
        handler.removeCallbacks(frame);
        paused = true;
        listener.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) listener.dispose();
    }
}
