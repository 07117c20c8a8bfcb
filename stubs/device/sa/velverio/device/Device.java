/*
 * Stand-in for the Android device, under Robolectric (the app's host here). It launches the
 * manifest's launcher activity, then plays the system's part and no more: it starts the
 * activities the app asks for, delivers results, finishes what the app finishes, and lets a
 * person (or a test) tap a view by its id name or text, type into the focused field, press back
 * and wait. The start command (Start) and the tests both drive the app through it.
 */
package sa.velverio.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Any activity seen: its shadow reads the process-wide list of activities started. */
    private Activity last;
    /** Intents that no activity here answers (dialler, mail, browser, map), in order sent. */
    public final List<Intent> external = new ArrayList<>();

    /** Creates the manifest's content providers, as Android does at process start, then launches
     * the manifest's launcher activity, as the home screen does. */
    public Activity start() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launch, null);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is due on the main thread and starts or finishes activities until all is still. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult started;
            while (last != null && (started = shadowOf(last).getNextStartedActivityForResult()) != null) {
                launch(started.intent, started.requestCode >= 0 ? top() : null);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    private void launch(Intent intent, Activity caller) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        if (component == null) {
            System.out.println("(device) no activity here for " + intent);
            external.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("(device) no activity " + component.getClassName());
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
            for (int i = stack.size() - 1; i >= 0; i--) finish(i);
        }
        if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        last = controller.get();
        callers.add(caller);
        intents.add(intent);
        controller.setup();
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Activity caller = callers.remove(index);
        Intent intent = intents.remove(index);
        Activity activity = controller.get();
        boolean wasTop = index == stack.size();
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
        ShadowActivity shadow = shadowOf(activity);
        if (caller != null && !caller.isDestroyed()) {
            shadowOf(caller).receiveResult(intent,
                    shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** The view tree a person sees on top: the last shown dialog, else the top activity. */
    public View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = top();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /** Taps the view whose id name or text is given: the dialog on top first, then the screen. */
    public boolean tap(String what) {
        View view = find(screen(), what);
        if (view == null && top() != null) view = find(top().getWindow().getDecorView(), what);
        if (view == null) return false;
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                // a list row: the list reports the tap on that row, as a finger's tap does
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
        settle();
        return true;
    }

    /** Types text into the view named, or else the focused field. */
    public boolean type(String field, String text) {
        View view = field == null ? null : find(screen(), field);
        if (view == null && screen() != null) view = screen().findFocus();
        if (!(view instanceof EditText)) view = firstEmptyField(screen());
        if (!(view instanceof EditText)) return false;
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    /** Chooses the top activity's toolbar menu item by its id name; one with an action view expands. */
    public boolean menu(String idName) {
        View bar = top() == null ? null : findToolbar(top().getWindow().getDecorView());
        if (bar == null) return false;
        android.view.Menu items = ((androidx.appcompat.widget.Toolbar) bar).getMenu();
        for (int i = 0; i < items.size(); i++) {
            android.view.MenuItem item = items.getItem(i);
            if (!idName.equals(top().getResources().getResourceEntryName(item.getItemId()))) continue;
            if (item.getActionView() != null) item.expandActionView();
            else items.performIdentifierAction(item.getItemId(), 0);
            settle();
            return true;
        }
        return false;
    }

    /** Presses the keyboard's action key (search, send, done) in the field named. */
    public boolean enter(String field) {
        View view = find(screen(), field);
        if (!(view instanceof TextView)) return false;
        ((TextView) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        return true;
    }

    private static View findToolbar(View root) {
        if (root instanceof androidx.appcompat.widget.Toolbar) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findToolbar(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Lets real time pass (timers, the network) while the main thread keeps running. */
    public void waitSeconds(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        settle();
    }

    /** Waits until the check holds, or the seconds have passed; true if it held. */
    public boolean waitFor(double seconds, java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (true) {
            settle();
            if (check.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The texts shown on screen (dialog on top first), one a line, with the last toast. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(screen(), texts);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) texts.add("(toast) " + toast);
        return texts;
    }

    public boolean shows(String text) {
        for (String shown : texts()) if (shown.contains(text)) return true;
        return false;
    }

    /** Writes a PNG of the screen. */
    public void screenshot(File file) throws IOException {
        View view = screen();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static View find(View root, String what) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() != View.NO_ID && root.getId() > 0) {
            try {
                if (what.equals(root.getResources().getResourceEntryName(root.getId()))) return root;
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        if (root instanceof TextView && what.contentEquals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View firstEmptyField(View root) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof EditText && ((EditText) root).getText().length() == 0) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstEmptyField(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View root, List<String> texts) {
        if (root == null || root.getVisibility() != View.VISIBLE) return;
        if (root instanceof TextView) {
            CharSequence text = ((TextView) root).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
            else if (root instanceof EditText && ((EditText) root).getHint() != null) {
                texts.add("[" + ((EditText) root).getHint() + "]");
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
