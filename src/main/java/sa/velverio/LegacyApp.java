package sa.velverio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import sa.velverio.api.RestClient;
import sa.velverio.api.RestClient2;
import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.api.response.MenuDetailsResonse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.RoomResponse;
import sa.velverio.bookindex.BookIndexActivity;
import sa.velverio.booking.BookedViewActivity;
import sa.velverio.cach.DataRetrieveLayer;
import sa.velverio.cach.Keys;
import sa.velverio.fragment.uploadapp.UploadAccountFragment;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.pages.ContactsActivity;
import sa.velverio.pages.DetailContentView;
import sa.velverio.pages.DisplayContentActivity;
import sa.velverio.pages.FeedbackActivity;
import sa.velverio.pages.GenerateQRActivity;
import sa.velverio.pages.GenericMenuListActivity;
import sa.velverio.pages.NewsFragments;
import sa.velverio.pages.TemplatesActivity;
import sa.velverio.pages.VotingFragment;
import sa.velverio.pages.WebNotificationDetail;
import sa.velverio.rooms.ChatRoomSchoolActivity;
import sa.velverio.scanner.QrScannerActivity;
import sa.velverio.section.BranchesList;
import sa.velverio.section.CustomeListActivity;
import sa.velverio.section.GalleryPhotoView;
import sa.velverio.section.ListWebNotification;
import sa.velverio.section.ParentSoundList;
import sa.velverio.section.SectionGenericDigitalLibraryActivity;
import sa.velverio.section.SectionGenericPageActivity;
import sa.velverio.service.NotificationSoundService;
import sa.velverio.utilti.Utility;

/**
 * Shared state and helpers of the legacy screens: the REST client, the session token, preferences,
 * language, intents for web/map/phone/mail, and the router that opens a menu item's screen.
 */
public class LegacyApp {

    private static final String PREFS_NAME = "legacy_app";

    public static RestClient restClient;
    public static String token;
    public static ContactUsResponse contactUsResponse;
    public static HamlatyObject SelectedhamlatyObject;
    public static Location myLocation;
    public static SelfUser selfUser;
    public static String phoneNumber;

    // Audio pages: the shared player and the playlist NotificationSoundService walks through
    public static MediaPlayer mediaPlayer;
    public static ArrayList<MenuResponse> soundList;
    public static int soundIndex;
    public static boolean isSoundList;

    private static String typeAction;

    // Digital library sections (SectionGenericDigitalLibraryActivity knows their templates)
    private static final List<Integer> DIGITAL_LIBRARY_SECTIONS = Arrays.asList(41916, 41917, 41919, 41921, 41923);
    // Branch sections (BranchesList knows section 10729 of HAMLA 20245)
    private static final List<Integer> BRANCHES_SECTIONS = Arrays.asList(10729);
    // Sections whose children CustomeListActivity lists from its own table
    private static final List<Integer> CUSTOM_LIST_SECTIONS = Arrays.asList(76034, 75177, 75182, 75161, 75162, 75167, 74609, 74610, 74611);

    public static RestClient getRestClient() {
        return restClient;
    }

    public static RestClient2 getRestClient2(String url) {
        return new RestClient2(ApiClient.onServer(url));
    }

    /** The signed-in user's token, or "" when there is none. */
    public static String getToken(Context context) {
        if (token != null && token.length() > 0)
            return token;
        String saved = getFromSharedPreferencesString("TOKEN_CODE", context);
        return saved == null ? "" : saved;
    }

    public static String getTypeAction() {
        return typeAction;
    }

    public static void setTypeAction(String action) {
        typeAction = action;
    }

    /***************************
     * Preferences (one named file, whatever context is passed)
     ***************************/
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToSharedPreferencesString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getFromSharedPreferencesString(String key, Context context) {
        return prefs(context).getString(key, null);
    }

    public static void saveToSharedPreferencesBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getFromSharedPreferencesBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void saveToSharedPreferences(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** The stored int, or -1 when nothing is stored. */
    public static int getFromSharedPreferences(String key, Context context) {
        return prefs(context).getInt(key, -1);
    }

    public static void removeValueShared(String key, Context context) {
        prefs(context).edit().remove(key).apply();
    }

    /***************************
     * Language
     ***************************/
    public static String getAppLanguage() {
        return LanguageSetting.getLanguage(Utils.getApp()).getLanguage();
    }

    /** Applies the stored language to the activity's resources (call before setContentView). */
    @SuppressWarnings("deprecation")
    public static void setAppLanguage(Activity activity) {
        Locale locale = LanguageSetting.getLanguage(activity);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void setLanguage(String language, Context context) {
        LanguageSetting.setLanguage(context, new Locale(language));
        if (context instanceof Activity)
            setAppLanguage((Activity) context);
    }

    /***************************
     * Intents
     ***************************/
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void openWeb(Context context, String url) {
        if (url == null || url.trim().length() == 0)
            return;
        url = url.trim();
        if (!url.contains("://"))
            url = "http://" + url;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openMap(Context context, String title, String lat, String lng) {
        String point = lat + "," + lng;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(title == null ? "" : title) + ")")));
    }

    /** Opens the dialer with the first number of a list such as "0123, 0456". */
    public static void callPhone(Context context, String phones) {
        if (phones == null || phones.trim().length() == 0)
            return;
        String number = phones.trim().split("[,;/\\s]+")[0];
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendEmail(Context context, String emails) {
        if (emails == null || emails.trim().length() == 0)
            return;
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emails.trim())));
    }

    /** Asks before dialling the number. */
    public static void showAlertDialogCall(Context context, String name, final String number) {
        new AlertDialog.Builder(context)
                .setTitle(name)
                .setMessage(number)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callPhone(context, number))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void openWhatsappContact(String number, Context context, String name) {
        if (number == null || number.trim().length() == 0)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", "")));
        start(context, Intent.createChooser(intent, name));
    }

    /** Sends the last known location to the campaign's stray number, or dials it when the location is unknown. */
    public static void IamLost(Activity activity, String strayNo) {
        if (strayNo == null || strayNo.trim().length() == 0)
            return;
        if (myLocation == null) {
            callPhone(activity, strayNo);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + strayNo.trim()));
        intent.putExtra("sms_body", "https://maps.google.com/?q=" + myLocation.getLatitude() + "," + myLocation.getLongitude());
        start(activity, intent);
    }

    /***************************
     * Checks
     ***************************/
    public static boolean isOnline(Context context) {
        return !Utility.getConnectivityStatusBollen(context);
    }

    /** Tells the user there is no connection; returns whether the connection is back. */
    public static boolean showAlertDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.internet_dialog)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return isOnline(context);
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** 3 to 30 Latin letters, digits, '_' or '.', starting with a letter. */
    public static boolean validateUsername(String username) {
        return username != null && username.matches("[A-Za-z][A-Za-z0-9_.]{2,29}");
    }

    /***************************
     * Self user (passports of HAMLA 20181)
     ***************************/
    public static class SelfUser {
        private final String id;
        private final int red, green, blue, silver, gold;

        SelfUser(String id, int forms) {
            this.id = id;
            // The passports are filled in order, 10 forms each (ParentSoundList opens the next
            // one only after 10 in the previous), so the n-th stored form counts for passport n/10.
            red = Math.min(forms, 10);
            green = Math.min(Math.max(forms - 10, 0), 10);
            blue = Math.min(Math.max(forms - 20, 0), 10);
            silver = Math.min(Math.max(forms - 30, 0), 10);
            gold = Math.max(forms - 40, 0);
        }

        public String getId() {
            return id;
        }

        public int getRed() {
            return red;
        }

        public int getGreen() {
            return green;
        }

        public int getBlue() {
            return blue;
        }

        public int getSilver() {
            return silver;
        }

        public int getGold() {
            return gold;
        }
    }

    /** Rebuilds selfUser from the stored "IDNumber" and the forms saved for it in the local database. */
    public static void setSelf(Context context) {
        String idNumber = getFromSharedPreferencesString("IDNumber", context);
        ArrayList<DataArbicResponse> forms = new DataRetrieveLayer(context).getSelfCount(idNumber);
        selfUser = new SelfUser(idNumber, forms.size());
    }

    /***************************
     * Screens
     ***************************/
    public static void showNotifications(Activity activity) {
        activity.startActivity(new Intent(activity, ListWebNotification.class));
    }

    /** Opens the chat of a room; with several rooms the user picks one first. */
    public static void showRooms(ArrayList<RoomResponse> rooms) {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || rooms == null || rooms.isEmpty())
            return;
        if (rooms.size() == 1) {
            openRoom(activity, rooms.get(0));
            return;
        }
        String[] names = new String[rooms.size()];
        for (int i = 0; i < rooms.size(); i++)
            names[i] = rooms.get(i).getNameAr();
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> openRoom(activity, rooms.get(which)))
                .show();
    }

    private static void openRoom(Activity activity, RoomResponse room) {
        Intent intent = new Intent(activity, ChatRoomSchoolActivity.class);
        intent.putExtra("tags", room);
        activity.startActivity(intent);
    }

    public static void startQrScannerActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null)
            activity.startActivity(new Intent(activity, QrScannerActivity.class));
    }

    public static MenuResponse getMenuBySectionId(ArrayList<MenuResponse> menus, int sectionId) {
        if (menus == null)
            return null;
        for (MenuResponse menu : menus) {
            if (menu.getData() != null && menu.getData().getSectionID() == sectionId)
                return menu;
        }
        return null;
    }

    /** The view that hosts fragments: the legacy container, the hmlaty one, or the content root. */
    private static int fragmentContainer(FragmentActivity activity) {
        if (activity.findViewById(R.id.main_fragment_container) != null)
            return R.id.main_fragment_container;
        if (activity.findViewById(R.id.container) != null)
            return R.id.container;
        return android.R.id.content;
    }

    /**
     * Shows the fragment in the activity's container. A new screen goes over the current one on
     * the back stack: the current one is hidden, keeping its view and state, so that back shows it
     * as it was. With refresh it takes the current screen's place, in place or, for a screen on
     * the back stack, as its entry.
     */
    public static void LoadFragment(FragmentActivity activity, Fragment fragment, boolean refresh) {
        if (activity == null || fragment == null)
            return;
        FragmentManager manager = activity.getSupportFragmentManager();
        int container = fragmentContainer(activity);
        if (refresh && manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            refresh = false;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (refresh) {
            transaction.replace(container, fragment);
        } else {
            Fragment current = manager.findFragmentById(container);
            if (current != null)
                transaction.hide(current);
            transaction.add(container, fragment).addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Replaces the current fragment with a fresh instance, keeping back navigation as it was. */
    public static void refreshFragment(FragmentActivity activity, Fragment fragment, boolean refresh) {
        LoadFragment(activity, fragment, refresh);
    }

    /***************************
     * Menu routing
     ***************************/
    // A menu item's parent section is the item's top-level "Section_ID"; its own one is data.Section_ID.
    private static boolean hasParent(MenuResponse item) {
        String parent = item.getSection_ID();
        return item.getData() != null && parent != null && parent.trim().length() > 0 && !parent.equals("0")
                && !parent.equals(String.valueOf(item.getData().getSectionID()));
    }

    /** Items listed under a parent section (ParentSoundList) rather than at the top of the menu. */
    public static boolean isCustomRouting(MenuResponse item) {
        return item != null && hasParent(item);
    }

    /** A section that has child sections or pages. */
    public static boolean isParent(MenuResponse item) {
        return item != null && item.getData() != null && item.getData().isFlagChildren();
    }

    public static boolean isThisParent(int parentSectionId, MenuResponse item) {
        return item != null && hasParent(item) && item.getSection_ID().trim().equals(String.valueOf(parentSectionId));
    }

    /** From a custom parent list: a parent opens its own list, anything else its screen. */
    public static void OpenItemCustomParent(Activity activity, MenuResponse item) {
        if (isParent(item))
            startWithItem(activity, ParentSoundList.class, item);
        else if (activity instanceof FragmentActivity)
            OpenSideMenuFragment((FragmentActivity) activity, item, false);
    }

    private static void startWithItem(Context context, Class<?> screen, MenuResponse item) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("GENARIC_OBJECT", item);
        intent.putExtra("GENARIC_STRING", item.getTitle());
        start(context, intent);
    }

    private static int userIdOf(MenuDetailsResonse data) {
        return data.getUserID() != 0 ? data.getUserID() : Keys.HAMLA_ID;
    }

    /**
     * Opens the screen of a menu item. Sections (type "section") open a list of their children
     * or pages; pages open by template. fromParentList (set by a parent list) does not change the
     * screen chosen.
     */
    public static void OpenSideMenuFragment(FragmentActivity activity, MenuResponse item, boolean fromParentList) {
        if (activity == null || item == null || item.getData() == null)
            return;
        MenuDetailsResonse data = item.getData();
        String template = item.getTemplate() == null ? "" : item.getTemplate();

        if ("section".equalsIgnoreCase(item.getType())) {
            if (DIGITAL_LIBRARY_SECTIONS.contains(data.getSectionID())) {
                startWithItem(activity, SectionGenericDigitalLibraryActivity.class, item);
            } else if (BRANCHES_SECTIONS.contains(data.getSectionID())) {
                startWithItem(activity, BranchesList.class, item);
            } else if (CUSTOM_LIST_SECTIONS.contains(data.getSectionID())) {
                startWithItem(activity, CustomeListActivity.class, item);
            } else if (isParent(item)) {
                startWithItem(activity, isCustomRouting(item) ? ParentSoundList.class : GenericMenuListActivity.class, item);
            } else if (template.equals("Gallery") || template.equals("PhotoGallery")) {
                // GalleryPhotoView reads the user and section ids as Strings
                Intent intent = new Intent(activity, GalleryPhotoView.class);
                intent.putExtra("GENARIC_OBJECT", String.valueOf(userIdOf(data)));
                intent.putExtra("GENARIC_STRING", String.valueOf(data.getSectionID()));
                start(activity, intent);
            } else if (template.equals("Branches")) {
                startWithItem(activity, BranchesList.class, item);
            } else if (template.equals("notification")) {
                showNotifications(activity);
            } else if (template.equals("voting")) {
                LoadFragment(activity, VotingFragment.newInstance(userIdOf(data)), false);
            } else {
                startWithItem(activity, SectionGenericPageActivity.class, item);
            }
            return;
        }

        switch (template) {
            case "news":
            case "News":
                LoadFragment(activity, NewsFragments.newInstance(item), false);
                break;
            case "voting":
                LoadFragment(activity, VotingFragment.newInstance(userIdOf(data)), false);
                break;
            case "Link":
                openWeb(activity, data.getUrl() != null && data.getUrl().length() > 0 ? data.getUrl() : data.getMoreLink());
                break;
            case "Template":
            case "Forms": {
                Intent intent = new Intent(activity, TemplatesActivity.class);
                intent.putExtra("GENARIC_OBJECT", item);
                intent.putExtra("GENARIC_STRING", item.getTitle());
                // flipped_lab / experiments forms are fetched again by their template id
                if (typeAction != null && (typeAction.equals("flipped_lab") || typeAction.equals("experiments"))) {
                    intent.putExtra("GENARIC_TYP", typeAction);
                    intent.putExtra("GENARIC_INT", String.valueOf(data.getTemplateId()));
                }
                start(activity, intent);
                break;
            }
            case "upload_account":
            case "uploaded_files":
            case "transfer":
            case "transferred_files":
                LoadFragment(activity, UploadAccountFragment.newInstance(template), false);
                break;
            case "Contacts":
                startWithItem(activity, ContactsActivity.class, item);
                break;
            case "notification":
                startWithItem(activity, WebNotificationDetail.class, item);
                break;
            case "Audio":
            case "Sound":
                playSound(activity, data);
                break;
            // Screens named by their template: volunteer hours, rating an order, my QR, my bookings
            case "DisplayContent":
                startWithItem(activity, DisplayContentActivity.class, item);
                break;
            case "Feedback":
                startWithItem(activity, FeedbackActivity.class, item);
                break;
            case "GenerateQR":
                startWithItem(activity, GenerateQRActivity.class, item);
                break;
            case "BookedView":
                startWithItem(activity, BookedViewActivity.class, item);
                break;
            case "BookIndex":
                // the root level of the index is the one started without extras
                start(activity, new Intent(activity, BookIndexActivity.class));
                break;
            default:
                startWithItem(activity, DetailContentView.class, item);
                break;
        }
    }

    /** Plays an audio page; NotificationSoundService shows the player notification once it starts. */
    private static void playSound(Context context, MenuDetailsResonse data) {
        String url = data.getSound_Url() != null && data.getSound_Url().length() > 0 ? data.getSound_Url() : data.getExternalFileUrl();
        if (url == null || url.length() == 0)
            return;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        final Context app = context.getApplicationContext();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(player -> app.startService(
                    new Intent(app, NotificationSoundService.class).setAction(NotificationSoundService.ACTION_NOTIFICATION_PLAY)));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            mediaPlayer = null;
        }
    }
}
