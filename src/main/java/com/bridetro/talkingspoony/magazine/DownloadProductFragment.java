/*
 * Shows the progress of one product download and lets the user cancel it. The product id, download
 * links and parent tag come from the arguments in onCreate. Each onResume registers a
 * ProductDownloadReceiver for the product and asks DownloadService to start the download; onPause
 * and the cancel button unregister it through release. Cancelling also stops the download and
 * tells the parent fragment through DownloadCancelListener.
 */
package com.bridetro.talkingspoony.magazine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.download.DownloadService;

public class DownloadProductFragment extends Fragment implements View.OnClickListener
{
    public static final String PRODUCT_DOWNLOAD_LINKS = "product_download_links";
    public static final String PRODUCT_ID = "skinId";
    public static final String PARENT_FRAGMENT_TAG = "parent_fragment_tag";

    static final String TAG = DownloadProductFragment.class.getSimpleName();

    private String[] downloadLinks;
    private ProductDownloadReceiver downloadReceiver;
    private String productId;
    private String parentFragmentTag;

    /** Replaces the status text with the final status message. */
    void showStatusMessage()
    {
        // status text view
        TextView statusText = (TextView) getView().findViewById(R.id.download_status);
        if (statusText != null)
            statusText.setText(getString(R.string.download_is_waiting));
    }

    /** Shows the download progress in percent together with the given status text. */
    void updateProgress(int statusResId, int progress)
    {
        // Does nothing when the view isn't created yet or has been destroyed.
        View view = getView();
        if (view != null)
        {
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.download_progress);
            TextView statusText = (TextView) view.findViewById(R.id.download_status);

            if (progressBar != null)
            {
                // With a maximum of 100, progress is read as a percentage.
                progressBar.setMax(100);
                progressBar.setProgress(progress);
            }

            if (statusText != null)
                statusText.setText(statusResId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        productId = getArguments().getString(PRODUCT_ID);
        downloadLinks = getArguments().getStringArray(PRODUCT_DOWNLOAD_LINKS);
        parentFragmentTag = getArguments().getString(PARENT_FRAGMENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.download_product, null);
        view.findViewById(R.id.download_cancel_button).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.download_cancel_button:
                // stop download
                release();
                // The receiver is released first, then the download is stopped, then the parent is
                // told.
                DownloadService.stopDownload(productId, getActivity());
                // notify the parent fragment
                cancelDownload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        release();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // A new receiver is made on each resume and registered before startDownload is called.
        downloadReceiver = new ProductDownloadReceiver(this, productId);
        downloadReceiver.register(getActivity());

        // Runs on every resume, so returning to this screen asks the service to start the same
        // product again.
        DownloadService.startDownload(productId, downloadLinks, getActivity());
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * The field is cleared so a second call, such as onPause after a cancel click, doesn't
     * unregister the same receiver twice.
     */
    public void release()
    {
        if (downloadReceiver != null)
            downloadReceiver.unregister(getActivity());

        downloadReceiver = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
    }

    final void cancelDownload()
    {
        // Returns quietly when no fragment has the parent tag; a fragment that has it must
        // implement DownloadCancelListener.
        DownloadCancelListener listener = (DownloadCancelListener) getFragmentManager().findFragmentByTag(
                parentFragmentTag);
        if (listener != null)
            listener.onDownloadCancel();
    }
}
