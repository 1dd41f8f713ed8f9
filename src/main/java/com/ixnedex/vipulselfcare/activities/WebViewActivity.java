/*
 * Takes a URL, a title and a reason from the launching intent and picks one of four outcomes. A
 * URL with ".pdf" or ".PDF" goes to an external viewer. An image URL is queued with the system
 * DownloadManager. Any other URL loads in the embedded WebView. With no URL, the reason text is
 * shown instead. The nested WebViewClient clears cookies, cache, form data, history and SSL
 * preferences at nearly every navigation event, and it shows or dismisses the single progress
 * dialog that onCreate creates and every callback and lifecycle method later touches.
 */
package com.ixnedex.vipulselfcare.activities;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.databinding.ActivityWebViewBinding;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.helpers.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class WebViewActivity extends AppCompatActivity
{
    /**
     * Generated binding for the layout; gives access to webView and the tvError text view.
     */
    ActivityWebViewBinding binding;
    /**
     * Created only in onCreate; every later isShowing or dismiss call assumes onCreate already
     * assigned it.
     */
    private ProgressDialog progDailog;
    /**
     * Set from the "urlString" extra; getStringExtra gives null when the extra is absent, which
     * the check in onCreate treats like an empty string.
     */
    private String urlString = "";
    /**
     * Text shown in tvError when there is no URL to open.
     */
    private String reason = "";
    /**
     * Used as the download title and file name, and a value of "Downloads" keeps this screen open
     * after a PDF is handed off.
     */
    private String title = "";
    /**
     * A new builder is made for each main-frame load error.
     */
    AlertDialog.Builder dialogBuilder;

    public class WebViewClient extends android.webkit.WebViewClient
    {
        @Override
        public void onLoadResource(final WebView view, final String url)
        {
            super.onLoadResource(view, url);
            // removeAllCookie is the older synchronous call and removeAllCookies(null) is the
            // newer asynchronous one with no callback, so cookies are cleared on both API paths.
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeAllCookies(null);
            view.clearCache(true);
            view.clearFormData();
            view.clearHistory();
            view.clearSslPreferences();
            if (url == urlString)
            {
                progDailog.show();
            }
            // The match is case-sensitive for exactly these two spellings: ".../Report.PDF"
            // matches, but ".../Report.Pdf" does not.
            if (url.contains(".pdf") || url.contains(".PDF"))
            {
                Toast.makeText(WebViewActivity.this, "Loading... please wait", Toast.LENGTH_SHORT).show();
                // The toast appears first and the external viewer opens 400 ms later, on the
                // Timer's own thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        openPDFIntent(url);
                    }
                }, 400);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            view.clearCache(true);
            view.clearFormData();
            view.clearHistory();
            view.clearSslPreferences();

            // Delete database
            getApplicationContext().deleteDatabase("webview.db");
            getApplicationContext().deleteDatabase("webviewCache.db");

            // Delete Cache
            binding.webView.clearMatches();
            getBaseContext().deleteDatabase("webview.db"); getBaseContext().deleteDatabase("webviewCache.db");

            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeAllCookies(null);
            // Ends the loading indicator that onPageStarted showed, once the page and the cleanup
            // are done.
            if (progDailog.isShowing())
            {
                progDailog.dismiss();
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // Skipping show on a finishing activity avoids attaching a dialog to a window that is
            // going away.
            if (!progDailog.isShowing() && !isFinishing())
            {
                progDailog.show();
            }
            view.clearCache(true);
            view.clearFormData();
            view.clearHistory();
            view.clearSslPreferences();
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeAllCookies(null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            super.onReceivedError(view, request, error);
            // Only the page itself failing ends the screen; a failed image or script does not.
            if (!request.isForMainFrame()) return;
            dialogBuilder = new AlertDialog.Builder(WebViewActivity.this);
            // On API 23 and up, the WebView's own error description is shown after a leading
            // space; older devices get a fixed connectivity message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                dialogBuilder.setMessage(" " + error.getDescription());
            } else
            {
                dialogBuilder.setMessage("Kindly Check your Internet Connectivity OrContact to Administrator");
            }
            // Not cancelable, so the only way out is OK, which closes the whole screen.
            dialogBuilder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    finish();
                }
            });
            //Creating dialog box
            AlertDialog alert = dialogBuilder.create();
            alert.setTitle("Error");
            // A load can fail while the activity is already closing; showing then would target a
            // dead window.
            if (!isFinishing())
            {
                alert.show();
            }
        }

        /**
         * Every link loads inside this same WebView, and returning true stops the system from
         * opening it elsewhere; the dialog is dismissed here because onPageStarted shows it again
         * for the new load.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeAllCookies(null);
            view.clearCache(true);
            view.clearFormData();
            view.clearHistory();
            view.clearSslPreferences();
            view.loadUrl(url);
            if (progDailog.isShowing())
            {
                progDailog.dismiss();
            }
            return true;
        }
    }

    /**
     * Called directly from onCreate for a PDF launch URL and from the delayed timer task for PDF
     * resources met while browsing.
     */
    private void openPDFIntent(String urlStr)
    {
        // The URL is handed on as given: a server may tell ".../Report.PDF" from ".../report.pdf".
        String url = urlStr;
        try
        {
            progDailog.dismiss();
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            // When title is "Downloads" the activity stays open so the user comes back to it; any
            // other title closes this screen after the handoff.
            if (title.equals("Downloads"))
            {
            } else
            {
                finish();
            }
        } catch (ActivityNotFoundException e)
        {
            // When no app can view the URL, the failure goes to Crashlytics and a dialog offers to
            // close.
            FirebaseCrashlytics.getInstance().log("PDF View Activity not Found");
            FirebaseCrashlytics.getInstance().recordException(e);
            Utils.showCloseDialogWithError(WebViewActivity.this, Constants.PDFActiviyNotFound);
        }
    }

    private void openPNGIntent(String urlStr)
    {
        // The whole URL is lowercased when non-empty, so ".../Img.PNG" becomes ".../img.png"
        // before parsing.
        String url = urlStr.length() > 0 ? urlStr.toLowerCase() : urlStr;
        try
        {
            progDailog.dismiss();
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url.replace(".PNG", ".png")));
            startActivity(intent);
        } catch (ActivityNotFoundException e)
        {
            FirebaseCrashlytics.getInstance().log("PNG View Activity not Found");
            FirebaseCrashlytics.getInstance().recordException(e);
            Utils.showCloseDialogWithError(WebViewActivity.this, Constants.PDFActiviyNotFound);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The dialog is dismissed after the default back handling, and finish then closes the
        // screen directly.
        super.onBackPressed();
        if (progDailog.isShowing())
        {
            progDailog.dismiss();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The dialog is dropped on rotation or other configuration changes this activity handles
        // itself.
        if (progDailog.isShowing())
        {
            progDailog.dismiss();
        }
    }

    /**
     * Creates the dialog, wipes web storage, styles the action bar, configures the WebView, then
     * reads the extras and dispatches on the URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        if (!isFinishing()) {
            // Shows an indeterminate spinner at once; setCancelable lets the user dismiss it with
            // back.
            progDailog = ProgressDialog.show(this, "Loading", "Please wait...", true);
        }
        progDailog.setCancelable(true);
        progDailog.setMessage("Loading...");
        binding.webView.clearCache(true);
        binding.webView.clearFormData();
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
        CookieManager.getInstance().flush();
        ActionBar actionBar = getSupportActionBar();
        // Gives the action bar a fixed green background, and the up arrow is routed to
        // onBackPressed in onOptionsItemSelected.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.webView.clearHistory();
        binding.webView.clearSslPreferences();
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeAllCookies(null);

        // Delete database
        getApplicationContext().deleteDatabase("webview.db");
        getApplicationContext().deleteDatabase("webviewCache.db");

        // Delete Cache
        binding.webView.clearMatches();
        getBaseContext().deleteDatabase("webview.db"); getBaseContext().deleteDatabase("webviewCache.db");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().getJavaScriptEnabled();
        binding.webView.getSettings().setSaveFormData(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setLoadsImagesAutomatically(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Remote inspection of WebView contents is turned on only for debuggable builds.
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)))
        {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // JavaScript alerts get the default WebChromeClient handling.
        binding.webView.setWebChromeClient(new WebChromeClient()
        {
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                return super.onJsAlert(view, url, message, result);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient());
        Intent extras = getIntent();
        if (extras != null)
        {
            urlString = extras.getStringExtra("urlString");
            reason = extras.getStringExtra("reason");
            title = extras.getStringExtra("title");
            Log.d("download string", "" + urlString);
        }
        if (urlString != null && !urlString.equals(""))
        {
            binding.webView.setVisibility(View.VISIBLE);
            binding.tvError.setVisibility(View.GONE);
            if (urlString.contains(".pdf") || urlString.contains(".PDF"))
            {
                openPDFIntent(urlString);
                // The early return skips the final dismiss because openPDFIntent already dismissed
                // the dialog.
                return;
            } else if (urlString.contains(".png") || urlString.contains(".PNG") || urlString.contains(".JPG") || urlString.contains(".jpg"))
            {
                Uri uri = Uri.parse(urlString);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setDescription("Downloading");
                request.setTitle(title);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setMimeType("image/*");
                // The file always gets a ".png" name in the public Downloads folder: a title of
                // "Bill" saves as Downloads/Bill.png, even for a JPG.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".png");
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
                String textToShow = "Downloading   " + title;
                Toast.makeText(WebViewActivity.this, textToShow, Toast.LENGTH_SHORT).show();
                // The screen closes right after queuing, and the system download service carries
                // on alone.
                finish();
            } else
            {
                binding.webView.loadUrl(urlString);
            }
        } else
        {
            binding.webView.setVisibility(View.GONE);
            binding.tvError.setVisibility(View.VISIBLE);
            binding.tvError.setText(reason);
        }
        // Runs right after loadUrl returns; onPageStarted shows the dialog again once the page
        // load actually begins.
        progDailog.dismiss();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (progDailog.isShowing())
        {
            progDailog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's back/forward state from the bundle that onSaveInstanceState
        // filled.
        binding.webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the WebView's navigation state alongside the activity state so it survives
        // recreation.
        binding.webView.saveState(outState);
    }
}
