/*
 * Runs a full-screen QR scanner that first asks the user for a reason, then sends each scanned
 * code to the server and shows a pass or fail popup. On the first resume it fetches the reason
 * list. If that succeeds, a dialog opens whose submit button stores either the chosen reason's id
 * or typed free text, and only then starts the camera. If it fails, the screen closes. Later
 * resumes restart the camera straight away because mReasons is already set. The scanner library
 * holds the preview after each result until resumeCameraPreview is called, so one code is checked
 * at a time until the popup's Done button or a request failure resumes it.
 */
package sa.velverio.scanner;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import libs.mjn.prettydialog.PrettyDialog;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.QrReasonsAdapter;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.QrReasonResponse;
import sa.velverio.api.service.QrServic;
import sa.velverio.cach.Keys;
import sa.velverio.utilti.Fonts;
import sa.velverio.utilti.RvDividerItemDecoration;

public class QrScannerActivity extends Activity implements ZXingScannerView.ResultHandler {

   private ZXingScannerView mScannerView;
   private KProgressHUD progress;
   /**
    * Null until the reasons request succeeds; onResume uses that null to choose between fetching
    * reasons and starting the camera.
    */
   private List<QrReasonResponse> mReasons;
   /**
    * 0 means no listed reason was chosen, and checkScannedQr then sends customReason instead of an
    * id.
    */
   private int selectedReasonId = 0;
   /**
    * Trimmed text typed for the "other" choice; it stays null when a listed reason was submitted.
    */
   private String customReason;


   @Override
   public void onCreate(Bundle state) {
      super.onCreate(state);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      mScannerView = new ZXingScannerView(this);
      setContentView(mScannerView);
      // A spinner the user cannot cancel, shown around both network calls and dismissed in every
      // callback.
      progress = KProgressHUD.create(QrScannerActivity.this)
              .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
              .setCancellable(false)
              .setAnimationSpeed(2)
              .setDimAmount(0.5f);

   }

   @Override
   public void onResume() {
      super.onResume();
      if(mReasons == null){
         getReasons();
      }
      else{
         startCamera();
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // The camera is released here and restarted by onResume once reasons are known.
      mScannerView.stopCamera();
   }

   private void getReasons() {
      progress.show();
      QrServic service = LegacyApp.getRestClient().getQrService();
      service.GetQrReasons(Keys.TOKEN_USER, new Callback<List<QrReasonResponse>>() {
         @Override
         public void success(List<QrReasonResponse> reasons, Response response) {
            progress.dismiss();
            mReasons = reasons;
            showCustomReasonsDialog();
         }

         @Override
         public void failure(RetrofitError error) {
            // Without a reason list no scan can be sent, so the error is shown and the activity
            // closes.
            progress.dismiss();
            Toast.makeText(QrScannerActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            finish();
         }
      });

   }

   private void startCamera() {
      mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.

      mScannerView.startCamera();
   }

   private void showCustomReasonsDialog() {
      final MaterialDialog dialog = new MaterialDialog.Builder(this)
              .customView(R.layout.dialog_reasons, false)
              .cancelListener(dialogInterface -> finish())
              .canceledOnTouchOutside(false)
              .build();
      View view = dialog.getCustomView();

      RecyclerView rvReasons = view.findViewById(R.id.rv_reasons);
      EditText edReason = view.findViewById(R.id.ed_reason);
      // The copy keeps the extra "other" entry out of the stored mReasons list.
      List<QrReasonResponse> reasons = new ArrayList<>(mReasons);
      // The appended entry is the free-text option; the adapter callback recognises it only by
      // being last, at size() - 1.
      reasons.add(new QrReasonResponse(StringUtils.getString(R.string.other)));

      // change edReason visibility when other reason selected
      final AtomicReference<QrReasonResponse> reasonSelected = new AtomicReference<>();
      // The first entry is preselected, so submitting without a tap sends that reason's id.
      reasonSelected.set(reasons.get(0));
      QrReasonsAdapter reasonsAdapter = new QrReasonsAdapter(this, reasons, position -> {
         // With three server reasons the list has four entries and position 3 is "other": the
         // selection is cleared and the text box is shown; tapping 0 to 2 hides it again.
         if(position == reasons.size()-1){
            reasonSelected.set(null);
            edReason.setVisibility(View.VISIBLE);
         }
         else{
            edReason.setVisibility(View.GONE);
            reasonSelected.set(reasons.get(position));
         }
      });

      Button btnSubmit = view.findViewById(R.id.btn_submit);
      // A non-null selection stores its id, otherwise the typed text is stored; either way the
      // camera then starts.
      btnSubmit.setOnClickListener(v -> {
         dialog.dismiss();
         if(reasonSelected.get() != null) {
            selectedReasonId = reasonSelected.get().getId();
         }
         else{
            customReason = edReason.getText().toString().trim();
         }
         startCamera();
      });

      rvReasons.addItemDecoration(new RvDividerItemDecoration(this));
      rvReasons.setAdapter(reasonsAdapter);

      dialog.show();
   }

   private void checkScannedQr(String scannedContent){
      progress.show();
      QrServic qrService = LegacyApp.getRestClient().getQrService();
      // The fourth argument is the reason id as a string, or the custom text when selectedReasonId
      // is 0; for example, id 7 is sent as "7".
      qrService.ScanQr(Keys.TOKEN_USER,scannedContent, LegacyApp.SelectedhamlatyObject.getUserId(),
              selectedReasonId == 0? customReason : String.valueOf(selectedReasonId),
              new Callback<CodeResponse>() {
                 @Override
                 public void success(CodeResponse checkQrResponse, Response response) {
                    progress.dismiss();
                    if(checkQrResponse.getCode() == 1) showValidScannedDialog();
                    else showNonValidScannedDialog();
                 }

                 @Override
                 public void failure(RetrofitError error) {
                     progress.dismiss();
                     // No popup is shown on failure, so the preview is resumed here to allow
                     // another scan.
                     mScannerView.resumeCameraPreview(QrScannerActivity.this);
                     Toast.makeText(QrScannerActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                 }
              });
   }

   private void showNonValidScannedDialog() {
      PrettyDialog dialog = new PrettyDialog(this);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      // The dialog cannot be cancelled, so only the Done button dismisses it and resumes scanning.
      dialog.setTypeface(Fonts.getDefaultTypeFace())
              .setIcon(R.drawable.pdlg_icon_close, R.color.pdlg_color_red, () -> {

              })
              .setTitle(StringUtils.getString(R.string.invalid_qr_text))
              .setTitleColor(R.color.colorAccent)
              .addButton(
                      StringUtils.getString(R.string.done),
                      R.color.colorAccent,
                      R.color.pdlg_color_white,
                      ()->{
                         dialog.dismiss();
                         mScannerView.resumeCameraPreview(this);
                      }
              )
              .show();

      // The error sound plays only for a code the server rejects, not for request failures.
      playErrorSound();
   }

   private void playErrorSound() {
      MediaPlayer mp = MediaPlayer.create(this, R.raw.sound_failed);
      mp.start();
   }

   private void showValidScannedDialog() {
      PrettyDialog dialog = new PrettyDialog(this);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setTypeface(Fonts.getDefaultTypeFace())
              .setIcon(R.drawable.pdlg_icon_success, R.color.pdlg_color_green, () -> {

              })
              .setTitle(StringUtils.getString(R.string.valid_qr_text))
              .setTitleColor(R.color.colorAccent)
              .addButton(
                      StringUtils.getString(R.string.done),
                      R.color.colorAccent,
                      R.color.pdlg_color_white,
                      ()->{
                         dialog.dismiss();
                         mScannerView.resumeCameraPreview(this);
                      }
              )
              .show();
   }

   /**
    * Checks the scanned code with the server; a response with code 1 shows the
    * valid popup, any other code shows the not valid popup.
    */
   @Override
   public void handleResult(Result rawResult) {
      checkScannedQr(rawResult.getText());

   }
}
