/*
 * Shows a user the current poll, either as a form to choose an option or, once that poll has been
 * voted on, as per-option percentage bars. onCreateView binds the widgets and starts the poll
 * request. The success callback decodes the poll's option JSON into optionList. It then compares
 * the poll ID with the one saved under "DO_VOTING" to pick the results view or the form.
 * Submitting sends the chosen option's ID; on success it saves the poll ID and loads a fresh
 * instance, which then takes the results branch. setData, setResult and votingSubmitAPI rely on
 * optionList and votingResponse already being filled by a successful fetch.
 */
package sa.velverio.pages;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.CurrentVotingResponse;
import sa.velverio.api.response.IncrementVotingOptionResponse;
import sa.velverio.api.response.VotingOptionListResponse;
import sa.velverio.cach.Keys;

public class VotingFragment extends Fragment implements View.OnClickListener {
    private static final String USER_ID = "UserID";
    /**
     * Index into optionList of the chosen option, from 0 to 3. The value -1 means no option has
     * been picked; onClick sets it from the checked radio button.
     */
    private int position = -1;
    private LinearLayout llVoting, llVoting2;
    private TextView tvTitle, tvNoVoting, tvQestion;
    private ProgressBar pbLoading, pbAnswer1, pbAnswer2, pbAnswer3, pbAnswer4;
    private RadioGroup rgVote;
    private Button btnSubmit;
    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    private TextView tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvError;
    private int userID;
    private String question;
    /**
     * Decoded from the poll's option JSON string. Entry i drives radioButton, tvAnswer and
     * pbAnswer number i+1, so at most four options are shown.
     */
    private VotingOptionListResponse[] optionList;
    private CurrentVotingResponse votingResponse;

    /**
     * The user ID travels in the arguments Bundle as a string and is parsed back to an int in
     * onCreate, so it survives the system recreating the fragment.
     */
    public static VotingFragment newInstance(int userID) {
        VotingFragment fragment = new VotingFragment();
        Bundle args = new Bundle();
        args.putString(USER_ID, String.valueOf(userID));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userID keeps its default of 0.
        if (getArguments() != null)
            userID = Integer.parseInt(getArguments().getString(USER_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voting_layout, container, false);
        getActivity().setTitle(getResources().getString(R.string.poll));
        // Views are bound before the request starts because the asynchronous callback writes into
        // them.
        initLayout(view);
        getCurrentVotingAPI();
        return view;
    }

    private void initLayout(View v) {
        tvTitle = (TextView) v.findViewById(R.id.tv_vote_title);
        // Keys.colorApp must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise this throws and the view is never built.
        tvTitle.setTextColor(Color.parseColor(Keys.colorApp));
        tvNoVoting = (TextView) v.findViewById(R.id.tv_no_data);
        tvNoVoting.setTextColor(Color.parseColor(Keys.colorApp));
        pbLoading = (ProgressBar) v.findViewById(R.id.pb_loading);
        llVoting = (LinearLayout) v.findViewById(R.id.ll_voting);
        rgVote = (RadioGroup) v.findViewById(R.id.radio_voting);
        radioButton1 = (RadioButton) v.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) v.findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) v.findViewById(R.id.radioButton3);
        radioButton4 = (RadioButton) v.findViewById(R.id.radioButton4);
        btnSubmit = (Button) v.findViewById(R.id.btn_submit);
        btnSubmit.setBackgroundColor(Color.parseColor(Keys.colorApp));
        btnSubmit.setOnClickListener(this);
        llVoting2 = (LinearLayout) v.findViewById(R.id.ll_voting2);
        tvQestion = (TextView) v.findViewById(R.id.tv_vote_title2);
        tvQestion.setTextColor(Color.parseColor(Keys.colorApp));
        pbAnswer1 = (ProgressBar) v.findViewById(R.id.progressBar1);
        pbAnswer2 = (ProgressBar) v.findViewById(R.id.progressBar2);
        pbAnswer3 = (ProgressBar) v.findViewById(R.id.progressBar3);
        pbAnswer4 = (ProgressBar) v.findViewById(R.id.progressBar4);
        tvAnswer1 = (TextView) v.findViewById(R.id.textView1);
        tvAnswer2 = (TextView) v.findViewById(R.id.textView2);
        tvAnswer3 = (TextView) v.findViewById(R.id.textView3);
        tvAnswer4 = (TextView) v.findViewById(R.id.textView4);
    }

    /**
     * Fills the form's radio buttons from optionList. Indexes 0 and 1 are read without a length
     * check, so the poll must have at least two options. Buttons 3 and 4 are hidden when the list
     * is shorter.
     */
    private void setData() {
        radioButton1.setText(optionList[0].getTitle());
        radioButton2.setText(optionList[1].getTitle());
        if (optionList.length > 2)
            radioButton3.setText(optionList[2].getTitle());
        else
            radioButton3.setVisibility(View.GONE);
        if (optionList.length > 3)
            radioButton4.setText(optionList[3].getTitle());
        else
            radioButton4.setVisibility(View.GONE);
    }

    /**
     * Fills the results view with the question and option titles, then sets each bar to that
     * option's share of all votes counted across up to four options.
     */
    private void setResult() {
        tvQestion.setText(question);
        tvAnswer1.setText(optionList[0].getTitle());
        tvAnswer2.setText(optionList[1].getTitle());
        if (optionList.length > 2)
            tvAnswer3.setText(optionList[2].getTitle());
        else
            tvAnswer3.setVisibility(View.GONE);
        if (optionList.length > 3)
            tvAnswer4.setText(optionList[3].getTitle());
        else
            tvAnswer4.setVisibility(View.GONE);
        int totalVotes = 0;
        if (optionList.length > 0)
            totalVotes = totalVotes + optionList[0].getVoteCount();
        if (optionList.length > 1)
            totalVotes = totalVotes + optionList[1].getVoteCount();
        if (optionList.length > 2)
            totalVotes = totalVotes + optionList[2].getVoteCount();
        if (optionList.length > 3)
            totalVotes = totalVotes + optionList[3].getVoteCount();

        // Percentages are truncated toward zero. For example, counts 3 and 1 give a total of 4 and
        // bars of 75 and 25. Counts 1, 1 and 1 give 33 each, which sums to 99. An option with no
        // votes is set to 0 without dividing.
        if (optionList[0].getVoteCount() != 0) {
            int p = (int) (((double) optionList[0].getVoteCount() / totalVotes) * 100);
            pbAnswer1.setProgress(p);
        } else {
            pbAnswer1.setProgress(0);
        }
        if (optionList[1].getVoteCount() != 0) {
            int p = (int) (((double) optionList[1].getVoteCount() / totalVotes) * 100);
            pbAnswer2.setProgress(p);
        } else {
            pbAnswer2.setProgress(0);
        }
        if ((optionList.length > 2) && (optionList[2].getVoteCount() != 0)) {
            int p = (int) (((double) optionList[2].getVoteCount() / totalVotes) * 100);
            pbAnswer3.setProgress(p);
        } else {
            pbAnswer3.setProgress(0);
        }
        if ((optionList.length > 3) && (optionList[3].getVoteCount() != 0)) {
            int p = (int) (((double) optionList[3].getVoteCount() / totalVotes) * 100);
            pbAnswer4.setProgress(p);
        } else {
            pbAnswer4.setProgress(0);
        }
    }

    /**
     * Requests the current poll for userID. On success only the first element of the returned
     * array is used.
     */
    private void getCurrentVotingAPI() {
        LegacyApp.getRestClient().getCurrentVotingService().getCurrentVotingBody(userID, new Callback<CurrentVotingResponse[]>() {
            @Override
            public void success(CurrentVotingResponse[] responses, Response response) {
                if (responses != null && responses.length > 0) {
                    votingResponse = responses[0];
                    pbLoading.setVisibility(View.GONE);
                    // Reads the poll ID stored after the last successful vote. A match with the
                    // current poll means this device already voted in it.
                    int votingID = LegacyApp.getFromSharedPreferences("DO_VOTING", getContext());
                    Gson g = new Gson();
                    // The options arrive as a JSON string inside the response and are parsed here
                    // with Gson.
                    optionList = g.fromJson(votingResponse.getVotingOptions(), VotingOptionListResponse[].class);
                    // already voted in this poll: show the results instead of the form
                    if (votingID == votingResponse.getVotingID()) {
                        llVoting2.setVisibility(View.VISIBLE);
                        llVoting.setVisibility(View.INVISIBLE);
                        question = votingResponse.getQuestion();
                        setResult();
                    } else {
                        llVoting.setVisibility(View.VISIBLE);
                        // When the question is null or empty, the title keeps the text from the
                        // layout.
                        if (votingResponse.getQuestion() != null)
                            if (votingResponse.getQuestion().length() > 0)
                                tvTitle.setText(votingResponse.getQuestion());
                        setData();
                    }
                } else {
                    // A null or empty reply replaces the spinner with the no-poll message.
                    pbLoading.setVisibility(View.GONE);
                     tvNoVoting.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
               // Any error reissues the same request immediately, and this repeats until one
               // succeeds.
               getCurrentVotingAPI();
            }
        });
    }

    /**
     * id is an index into optionList. The request carries that option's server-side option ID, not
     * the index.
     */
    private void votingSubmitAPI(int id) {
        LegacyApp.getRestClient().incrementVotingOptionService().getIncrementVotingOptionBody(userID,
                optionList[id].getOptionID(), new Callback<IncrementVotingOptionResponse>() {
                    @Override
                    public void success(IncrementVotingOptionResponse responses, Response response) {
                        // A code of "1" means the vote was accepted. The poll ID is saved before
                        // the new instance loads, so that instance sees a match and shows results.
                        // Any other reply shows its message, if it has one, in a toast.
                        if (responses != null && responses.getCode().equals("1")) {
                            LegacyApp.saveToSharedPreferences("DO_VOTING", votingResponse.getVotingID(), getContext());
                            LegacyApp.LoadFragment(getActivity(), VotingFragment.newInstance(userID), true);
                        } else if (responses != null && responses.getMessage() != null) {
                            Toast.makeText(getContext(), responses.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // A network error leaves the form unchanged and shows nothing.
                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // getCheckedRadioButtonId returns -1 when nothing is checked. That matches none of the
            // branches, so position keeps its previous value.
            int selectedId = rgVote.getCheckedRadioButtonId();
            if (selectedId == R.id.radioButton1) {
                position = 0;
            } else if (selectedId == R.id.radioButton2) {
                position = 1;
            } else if (selectedId == R.id.radioButton3) {
                position = 2;
            } else if (selectedId == R.id.radioButton4) {
                position = 3;
            }
            // With no option chosen, a non-cancelable dialog asks the user to pick one instead of
            // submitting.
            if (position != -1) {
                votingSubmitAPI(position);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getContext().getResources().getString(R.string.alert_title));
                builder.setMessage(getContext().getResources().getString(R.string.alert_msg))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
