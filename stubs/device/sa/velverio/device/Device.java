/*
 * Stand-in for the Android device, under Robolectric (the app's host here). It launches the
 * manifest's launcher activity, then plays the system's part and no more: it starts the
 * activities the app asks for, delivers results, finishes what the app finishes, and lets a
 * person (or a test) tap a view by its id name or text, type into the focused field, press back
 * and wait. It also answers the system's permission dialog and pickers as the person does, and
 * delivers what the phone itself hands the app: push messages, location fixes and the camera's
 * decoded QR codes. The start command (Start) and the tests both drive the app through it.
 */
package sa.velverio.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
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
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Any activity seen: its shadow reads the process-wide list of activities started. */
    private Activity last;
    /** The running services by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Every intent the app started, in order, including those no activity here answers. */
    public final List<Intent> started = new ArrayList<>();
    /** Results the system's own screens (pickers no app activity handles) give, by intent action
     * (null: any picker). */
    private final java.util.Map<String, Intent> answers = new java.util.HashMap<>();
    /** The permission request the system's dialog shows, waiting for the person's answer, and its asker. */
    private ShadowActivity.IntentForResult permissionRequest;
    private Activity permissionAsker;

    /** Creates the manifest's content providers, as Android does at process start, then launches
     * the manifest's launcher activity, as the home screen does. */
    public Activity start() {
        // Android's runtime sets the handler for uncaught exceptions at process start, and crash
        // reporters (AppCenter) hand crashes on to it; without one they end the host's JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.out.println("(device) FATAL EXCEPTION in " + thread.getName());
                e.printStackTrace(System.out);
            });
        }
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
                this.started.add(started.intent);
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                    permissionRequest = started;
                    permissionAsker = top();
                    System.out.println("(device) the app asks for " + java.util.Arrays.toString(started.intent
                            .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ": allow or deny");
                } else {
                    launch(started.intent, started.requestCode >= 0 ? top() : null);
                }
                changed = true;
            }
            changed |= runServices();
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
        Intent answer = component == null && caller != null
                ? answers.remove(answers.containsKey(intent.getAction()) ? intent.getAction() : null) : null;
        if (answer != null) {
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, answer);
            return;
        }
        if (component == null) {
            System.out.println("(device) no activity here for " + intent);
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
        // the window on top has the input focus (auto-complete fields show suggestions only then)
        controller.windowFocusChanged(true);
    }

    /** Starts, restarts and stops the services the app asks for, as Android does. */
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ServiceController<? extends Service> controller = services.get(intent.getComponent().getClassName());
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(intent.getComponent().getClassName(), controller);
            }
            controller.withIntent(intent).startCommand(0, services.size());
            changed = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) controller.destroy();
            changed = true;
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
                changed = true;
            }
        }
        return changed;
    }

    /** The running service of this class, or null. */
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : type.cast(controller.get());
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
            stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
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
        // the innermost view that listens for clicks (or a drop-down) takes the tap; on a row of a
        // list or grid with none, the list does
        View target = view;
        while (!(target.hasOnClickListeners() || target instanceof android.widget.Spinner)) {
            if (target.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            if (!(target.getParent() instanceof View)) {
                target = view;
                break;
            }
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
        return true;
    }

    /** Taps the view named inside the list row that shows the given text. */
    public boolean tapIn(String row, String what) {
        View view = find(screen(), row);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                || view.getParent() instanceof android.widget.AdapterView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        View target = view == null ? null : find(view, what);
        if (target == null) return false;
        target.performClick();
        settle();
        return true;
    }

    /** Has the system screen for this intent action (a file picker, say; null: any) answer the next
     * request for a result with this result, as if the person picked there. */
    public void answer(String action, Intent result) {
        answers.put(action, result);
    }

    /** Answers the pending permission request as the person does in the system's dialog: the
     * permissions are granted or not, and the asking activity gets the result. */
    public boolean permit(boolean allow) {
        if (permissionRequest == null) return false;
        String[] names = permissionRequest.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        try {
            java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                    String.class, int.class, int.class, Intent.class, String.class);
            dispatch.setAccessible(true);
            dispatch.invoke(permissionAsker, "@android:requestPermissions:", permissionRequest.requestCode,
                    Activity.RESULT_OK, result, "permission");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        permissionRequest = null;
        settle();
        return true;
    }

    /** Delivers a push message with this title and text to the app's messaging service. */
    public void push(String title, String text) {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        android.os.Bundle wire = new android.os.Bundle();
        wire.putString("gcm.n.e", "1");
        wire.putString("gcm.n.title", title);
        wire.putString("gcm.n.body", text);
        try {
            Class<? extends Service> type = Class.forName(app.getPackageManager().resolveService(event, 0)
                    .serviceInfo.name).asSubclass(Service.class);
            ((com.google.firebase.messaging.FirebaseMessagingService) Robolectric.buildService(type, event).create().get())
                    .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(wire));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** The GPS gives a fix at this place, now, stamped with the time since boot as a phone stamps each fix. */
    public void locate(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
    }

    /** The camera of the scanner view on screen reads a QR code with this text: as the scanner
     * library does once it has decoded a frame, it hands the result to the view's handler once,
     * until the app resumes the preview. */
    public boolean scan(String text) {
        View view = top() == null ? null
                : findOf(top().getWindow().getDecorView(), me.dm7.barcodescanner.zxing.ZXingScannerView.class);
        if (view == null) return false;
        try {
            java.lang.reflect.Field field = view.getClass().getDeclaredField("mResultHandler");
            field.setAccessible(true);
            Object handler = field.get(view);
            if (handler == null) return false;
            field.set(view, null);
            ((me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler) handler).handleResult(
                    new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return true;
    }

    /** Picks the entry with this text from a drop-down on screen: a spinner's list, a choice
     * wheel or the suggestions an auto-complete field shows. */
    public boolean choose(String text) {
        if (!choose(screen(), text)) return false;
        settle();
        return true;
    }

    private static boolean choose(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof AutoCompleteTextView && root.hasFocus() && ((AutoCompleteTextView) root).enoughToFilter()
                && !((AutoCompleteTextView) root).isPopupShowing()) {
            // the suggestions the framework shows once typed text has been filtered
            ((AutoCompleteTextView) root).showDropDown();
        }
        if (root instanceof AutoCompleteTextView && ((AutoCompleteTextView) root).isPopupShowing()) {
            // the suggestions are a list in their own window: tap the row showing the text
            android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View row = find(windows.getRootView(name), text);
                if (row != null && row.getParent() instanceof AbsListView) {
                    AbsListView list = (AbsListView) row.getParent();
                    int position = list.getPositionForView(row);
                    return list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
            }
        }
        if (root instanceof android.widget.NumberPicker) {
            // a choice wheel: the entry whose shown name is the text
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) root;
            String[] shown = wheel.getDisplayedValues();
            for (int i = 0; shown != null && i <= wheel.getMaxValue() - wheel.getMinValue(); i++) {
                if (!text.equals(shown[i].trim())) continue;
                wheel.setValue(wheel.getMinValue() + i);
                return true;
            }
        }
        Adapter adapter = root instanceof AbsSpinner ? ((AbsSpinner) root).getAdapter() : null;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, (ViewGroup) root.getParent());
            if (!(item instanceof TextView) || !text.contentEquals(((TextView) item).getText().toString().trim())) continue;
            ((AbsSpinner) root).setSelection(i);
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (choose(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Types text into the view named (or the field under the label named), or else the focused field. */
    public boolean type(String field, String text) {
        View view = field == null ? null : find(screen(), field);
        if (view instanceof TextView && !(view instanceof EditText)) view = fieldAfter(view);
        if (view == null && screen() != null) view = screen().findFocus();
        if (!(view instanceof EditText)) view = firstEmptyField(screen());
        if (!(view instanceof EditText)) return false;
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    /** Taps the field under the label showing this text (a date or a place field, say). */
    public boolean tapField(String label) {
        View field = fieldAfter(find(screen(), label));
        if (field == null) return false;
        field.performClick();
        settle();
        return true;
    }

    /** Moves the slider, stars or number wheel named (or showing this text) to this step. */
    public boolean slide(String field, int step) {
        View view = find(screen(), field);
        while (view != null && !(view instanceof android.widget.ProgressBar || view instanceof android.widget.NumberPicker)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) return false;
        if (view instanceof android.widget.NumberPicker) ((android.widget.NumberPicker) view).setValue(step);
        else ((android.widget.ProgressBar) view).setProgress(step);
        settle();
        return true;
    }

    /** Chooses the top activity's toolbar menu item by its id name; one with an action view expands. */
    public boolean menu(String idName) {
        View bar = top() == null ? null : findOf(top().getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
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

    private static View findOf(View root, Class<? extends View> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text field after the view, in screen order. */
    private View fieldAfter(View label) {
        List<View> views = new ArrayList<>();
        flatten(screen(), views);
        int at = views.indexOf(label);
        for (int i = at < 0 ? views.size() : at + 1; i < views.size(); i++) {
            if (views.get(i) instanceof EditText) return views.get(i);
        }
        return null;
    }

    private static void flatten(View root, List<View> views) {
        if (root == null || root.getVisibility() != View.VISIBLE) return;
        views.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) flatten(((ViewGroup) root).getChildAt(i), views);
        }
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Lets real time pass (timers, the network) while the main thread keeps running. */
    public void waitSeconds(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // the phone's clock moves as far too, also when settling takes long on a busy machine
        long clockEnd = android.os.SystemClock.uptimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < clockEnd) {
            settle();
            if (!pass(50)) return;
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
            if (!pass(50)) return false;
        }
    }

    /** Sleeps, and moves the main thread's clock on as far, so its timers and animations run. */
    private boolean pass(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return true;
    }

    /** Touches the view named (press and lift at its middle), for views that act on touch, not click. */
    public boolean touch(String what) {
        View view = find(screen(), what);
        if (view == null) return false;
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        settle();
        return true;
    }

    /** The texts shown on screen (dialog on top first), one a line, with the last toast. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(screen(), texts);
        android.widget.Toast shown = ShadowToast.getLatestToast();
        List<String> toastTexts = new ArrayList<>();
        if (shown != null && shown.getView() != null) collect(shown.getView(), toastTexts);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) toastTexts.add(0, toast.toString());
        if (!toastTexts.isEmpty()) texts.add("(toast) " + String.join(" ", toastTexts));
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
