/*
 * Hosts the Cocos2d-x game view and bridges it to Google Play Games sign-in with Firebase Auth,
 * AppLovin MAX ads, AppsFlyer and Firebase Analytics. onCreate fills the static fields that nearly
 * every static method reads, so those methods assume it has finished. Results go back through the
 * native methods, each dispatched by runOnGLThread2: on the GL thread when the activity exposes
 * runOnGLThread, otherwise on the UI thread. Sign-in and share requests are queued as integer
 * codes in flag_list. A polling thread started in onCreate picks them up and hands them to the UI
 * thread through handler. Activity lifecycle callbacks are forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sdkbox.plugin.SDKBox;
import com.sdkbox.plugin.SDKBoxActivity;
import com.superbox.aos.animalbricks.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends SDKBoxActivity {
	  /**
	   * Queue of request codes drained by gameCallback: 1 means silent Google sign-in and 2 means
	   * share. It is synchronized because firebaseLogin and share add to it on their callers'
	   * threads while the polling thread reads and removes the head.
	   */
	  public static List<Integer> flag_list = Collections.synchronizedList(new ArrayList<>());
	  /**
	   * Created in onCreate on the UI thread, so runnables posted to it run on the UI thread;
	   * gameCallback and the banner show and hide methods rely on that.
	   */
	  public static Handler handler;
	  /**
	   * Request code passed to startActivityForResult in signIn; onActivityResult handles results
	   * carrying it and forwards every other code to SDKWrapper.
	   */
	  private static final int RC_SIGN_IN = 9001;
	  /**
	   * Cleared by showRewardAd before each show and set by onUserRewarded; onAdHidden reads it to
	   * choose between "reward" and "reward_fail".
	   */
	  private static boolean rewarded = false;
	  /**
	   * Cached device UUID, filled once by initDeviceUuid and read by getDeviceUuid; volatile so a
	   * value written on the UI thread is seen by other threads.
	   */
	  protected static volatile UUID uuid;

	  /**
	   * Created lazily by loadInterstitialAd; showInterstitialAd relies on that call having
	   * happened first.
	   */
	  private static MaxInterstitialAd interstitialAd = null;
	  private static MaxInterstitialAd interstitialAd2 = null;

	  private static MaxRewardedAd rewardedAd = null;

	  private static MaxAdView adView = null;

	  /**
	   * SharedPreferences file and key under which initDeviceUuid stores the UUID string, so later
	   * launches reuse it instead of deriving it again.
	   */
	  protected static final String PREFS_FILE = "device_id.xml";
	  protected static final String PREFS_DEVICE_ID = "device_id";
	  private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
	  private static final String LogTag = "MAX_CORE";


	  private static GoogleSignInClient mGoogleSignInClient = null;
	  private static FirebaseAuth mAuth = null;
	  private static FirebaseAnalytics mFirebaseAnalytics = null;
	  /**
	   * Set to this activity in onCreate; the static helpers use them as the context for SDK
	   * calls, for runOnUiThread and as the target of the reflective GL-thread call.
	   */
	  protected static Activity _sActivity = null;
	  protected static Context _sContext = null;
	  /**
	   * Handle to runOnGLThread(Runnable) on the activity's class, looked up once in onCreate; it
	   * stays null when the lookup fails, and runOnGLThread2 then falls back to the UI thread.
	   */
	  protected static Method _reflectRunOnGLThread = null;
	  /**
	   * Loop condition for the gameCallback thread; onDestroy clears it, and volatile makes that
	   * write visible to the polling thread.
	   */
	  private volatile boolean polling = true;



	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Only the task root does the setup; any other instance returns right after super.onCreate
	    // and skips everything below, including the polling thread and the banner.
	    if (!isTaskRoot()) return;
	    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

	    // The dynamic-link result is not used, and the instance-ID listener does nothing beyond
	    // logging a failed request.
	    FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
	        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
	            @Override
	            public void onComplete(Task<InstanceIdResult> task) {
	                if (!task.isSuccessful()) {
	                    Log.w(LogTag, "getInstanceId failed", task.getException());
	                    return;
	                }
	            }
	        });

	    // The statics are assigned before the reflection lookup below, which reads _sContext.
	    // handler is created before the polling thread starts because gameCallback posts to it.
	    _sActivity = this;
	    _sContext = this;
	    handler = new Handler();
	    initDeviceUuid(this);
	    // This thread runs gameCallback until onDestroy clears polling.
	    new Thread(new Runnable() {
	        public void run() {
	          gameCallback();
	        }
	      }).start();

	    try {
	      // A failed lookup is not fatal: runOnGLThread2 then sends every runnable to the UI
	      // thread.
	      _reflectRunOnGLThread = _sContext.getClass().getMethod("runOnGLThread", Runnable.class);
	    } catch (Exception e) {
	        Log.i(LogTag, "Context class has no method: 'runOnGLThread'. All methods will run in main thread.");
	    }


	    SDKWrapper.getInstance().init(this);
	        // Requesting a server auth code lets firebaseAuthWithGoogle build a Play Games
	        // credential from acct.getServerAuthCode(); the web client id comes from the string
	        // resource default_web_client_id.
	        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
	                .requestServerAuthCode(getString(R.string.default_web_client_id))
	                .build();
	        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
	        mAuth = FirebaseAuth.getInstance();
	        // Runs after super.onCreate because the banner adds itself to the inherited
	        // mFrameLayout.
	        createBannerAd();

	  }

	  
	  /**
	   * Runs on its own thread until onDestroy, polling flag_list every 16 ms and handling only the head
	   * entry per pass. Code 1 starts silent sign-in and code 2 starts a share; both end up on the
	   * main thread through handler. Any other code is dropped unhandled. The head is removed only
	   * after it has been dispatched.
	   */
	  private void gameCallback(){
		    while(polling){
		      if(!flag_list.isEmpty()){
		        switch (flag_list.get(0)){
		          case 1:
		            Runnable googleSigninRunnable=new Runnable() {
		              public void run() {
		                handler.post(new Runnable() {
		                  public void run() {
		                    signInSilently();
		                  }
		                });

		              }
		            };
		            // Each request starts a short thread whose only job is to post to handler, so
		            // the real work happens on the UI thread and not on the polling thread.
		            new Thread(googleSigninRunnable).start();
		            break;
		          case 2:
		            Runnable shareRunnable=new Runnable() {
		              public void run() {
		                handler.post(new Runnable() {
		                  public void run() {
		                    intentShare();
		                  }
		                });

		              }
		            };
		            new Thread(shareRunnable).start();

		            break;
		          default:

		        }
		        // New entries added while one is handled wait their turn, because each pass takes
		        // at most one code.
		        flag_list.remove(0);
		      }
		      try {
		        // With one code per 16 ms pass, three queued codes take about 48 ms to drain.
		        Thread.sleep(16);
		      } catch (InterruptedException e) {
		        e.printStackTrace();
		      }
		    }
		  }
	  /**
	   * Fills uuid at most once per process: a value already in memory is kept, otherwise the
	   * stored prefs string is parsed, otherwise a UUID is derived and stored. A name-based UUID
	   * built from the same bytes is always the same, so the derived value is stable for a given
	   * Android ID.
	   */
	  public void initDeviceUuid(Context context) {
	    if( uuid == null ) {
	      final SharedPreferences prefs =
	        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
	      final String id = prefs.getString(PREFS_DEVICE_ID, null);
	      if (id != null) {
	        // Use the ids previously computed and stored in the
	        // prefs file
	        uuid = UUID.fromString(id);
	      } else {
	        // Reached only when prefs hold no id. Whatever UUID comes out is written back to prefs
	        // below, so even the random fallback stays the same across launches.
	        final String androidId = Settings.Secure.getString(
	          context.getContentResolver(), Settings.Secure.ANDROID_ID);
	        // Use the Android ID unless it's broken, in which case
	        // fallback on deviceId,
	        // unless it's not available, then fallback on a random
	        // number which we store
	        // to a prefs file
	        try {
	          // When the Android ID differs from the constant compared here, its UTF-8 bytes seed
	          // the UUID. Otherwise Build.SERIAL is used the same way, with a random UUID if the
	          // serial is null.
	          if ( !"9774d56d682e549c".equals(androidId) ) {
	            uuid = UUID.nameUUIDFromBytes(
	              androidId.getBytes("utf8"));
	          } else {
	            final String deviceId = Build.SERIAL;
	            uuid = deviceId != null ?
	              UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"))
	              : UUID.randomUUID();
	          }
	          // Write the value out to the prefs file
	          prefs.edit()
	            .putString(PREFS_DEVICE_ID, uuid.toString())
	            .apply();
	        } catch (UnsupportedEncodingException e) {
	          // Turns the checked encoding exception into an unchecked one, so callers need no
	          // throws clause.
	          throw new RuntimeException(e);
	        }
	      }
	    }
	  }
	  /**
	   * Interactive fallback that opens the Google sign-in screen; its outcome returns through
	   * onActivityResult under RC_SIGN_IN.
	   */
	  private void signIn() {
	        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
	        startActivityForResult(signInIntent, RC_SIGN_IN);
	    }


	    /**
	     * Tries to reach Firebase without any UI. An account that already holds every scope the
	     * client was built with goes straight to firebaseAuthWithGoogle; otherwise silentSignIn is
	     * tried, and only its failure opens the sign-in screen.
	     */
	    private void signInSilently() {
	        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
	        if (GoogleSignIn.hasPermissions(account, mGoogleSignInClient.getApiOptions().getScopeArray())) {
	            firebaseAuthWithGoogle(account);
	        } else {
	            mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
	                    new OnCompleteListener<GoogleSignInAccount>() {
	                        @Override
	                        public void onComplete(Task<GoogleSignInAccount> task) {
	                            if (task.isSuccessful()) {
	                                GoogleSignInAccount signedInAccount = task.getResult();
	                                firebaseAuthWithGoogle(signedInAccount);
	                            } else {
	                                // Player will need to sign in explicitly via UI
	                                signIn();
	                            }
	                        }
	                    });
	        }
	    }

	  @Override
	  public Cocos2dxGLSurfaceView onCreateView() {
	    // The config chooser takes red, green, blue, alpha, depth and stencil sizes: here a 5-6-5
	    // color buffer with no alpha and a 16-bit depth buffer.
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	    // Create an 8-bit stencil buffer
	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

	    // The view is given to SDKWrapper together with this activity before it is returned to the
	    // caller.
	    SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

	    return glSurfaceView;
	  }

	  @Override
	  protected void onResume() {
	    super.onResume();
	    SDKWrapper.getInstance().onResume();
	  }

	  @Override
	  protected void onPause() {
	    super.onPause();
	    SDKWrapper.getInstance().onPause();
	  }

	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    // The polling loop stops at its next check, at most one 16 ms sleep later; codes still
	    // queued are never handled.
	    polling = false;
	    SDKWrapper.getInstance().onDestroy();
	  }

	  @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	        // Sign-in results are consumed here and not forwarded to SDKWrapper. A null or
	        // unsuccessful result tells the game onLogin(false), and a success continues to
	        // Firebase.
	        if (requestCode == RC_SIGN_IN) {
	            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
	      if(result==null){
	        runOnGLThread2(new Runnable() {
	          public void run() {
	            onLogin(false);
	          }
	        });
	      }
	      else if (result.isSuccess()) {
	              GoogleSignInAccount account = result.getSignInAccount();
	              firebaseAuthWithGoogle(account);
	          } else {
	                runOnGLThread2(new Runnable() {
	              public void run() {
	                onLogin(false);
	              }
	            });
	          }

	      }
	         else {
	            SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	        }
	  }

	    /**
	     * Exchanges the account's server auth code for a Play Games credential and signs in to
	     * Firebase. Each path below ends in one onLogin call, which is true only when the Firebase
	     * sign-in task succeeds.
	     */
	    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
	        AuthCredential credential = PlayGamesAuthProvider.getCredential(acct.getServerAuthCode());
	  if(credential==null){
	    runOnGLThread2(new Runnable() {
	      public void run() {
	        onLogin(false);
	      }
	    });

	    return;
	  }
	        mAuth.signInWithCredential(credential)
	                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
	                    @Override
	                    public void onComplete(Task<AuthResult> task) {
	                        if (task.isSuccessful()) {

	              runOnGLThread2(new Runnable() {
	                public void run() {
	                  onLogin(true);
	                }
	              });
	                        } else {
	               
	                            // Only failures are logged; the game learns the outcome through
	                            // onLogin(false) alone.
	                            Log.w(LogTag, "signInWithCredential:failure", task.getException());
	              runOnGLThread2(new Runnable() {
	                public void run() {
	                  onLogin(false);
	                }
	              });
	                        }
	                    }
	                });
	    }

	  @Override
	  protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    SDKWrapper.getInstance().onNewIntent(intent);
	  }

	  @Override
	  protected void onRestart() {
	    super.onRestart();
	    SDKWrapper.getInstance().onRestart();
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	    SDKWrapper.getInstance().onStop();
	  }

	  @Override
	  public void onBackPressed() {
	    // SDKBox gets the press first. When it reports the press as not consumed, the game is told
	    // on the GL thread and SDKWrapper is informed. super.onBackPressed is never called, so the
	    // activity does not finish here on its own.
	    if (!SDKBox.onBackPressed()) {

	      runOnGLThread2(new Runnable() {
	        public void run() {
	          onBackKeyPressed();
	        }
	      });
	      SDKWrapper.getInstance().onBackPressed();
	    }
	  }

	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	    // SDKWrapper is called before super here and in onRestoreInstanceState,
	    // onSaveInstanceState and onStart, but after super in the other forwarded callbacks.
	    SDKWrapper.getInstance().onConfigurationChanged(newConfig);
	    super.onConfigurationChanged(newConfig);
	  }

	  @Override
	  protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
	    super.onRestoreInstanceState(savedInstanceState);
	  }

	  @Override
	  protected void onSaveInstanceState(Bundle outState) {
	    SDKWrapper.getInstance().onSaveInstanceState(outState);
	    super.onSaveInstanceState(outState);
	  }

	  @Override
	  protected void onStart() {
	    SDKWrapper.getInstance().onStart();
	    super.onStart();
	  }

	  /**
	   * Must run after onCreate because it reads _sContext. The mediation provider is set before
	   * initializeSdk, and user consent is set to true only once the SDK reports it has
	   * initialized. initAppsflyer runs right away and does not wait for that callback.
	   */
	  public static void initMax(){
	        AppLovinSdk.getInstance( _sContext ).setMediationProvider( "max" );
	        AppLovinSdk.initializeSdk( _sContext, new AppLovinSdk.SdkInitializationListener()
	        {
	            @Override
	            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
	            {
	                AppLovinPrivacySettings.setHasUserConsent(true, AppActivity._sContext);
	            }
	        });
	        initAppsflyer();
	  }


	  /**
	   * Builds the first interstitial and reports its load, hide and failure events to the game
	   * under the name "interstitial". Clicks go to AppsFlyer as AD_CLICK, and the display event
	   * is ignored.
	   */
	  static void createInterstitialAd()
	    {
	        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", _sActivity);
	        interstitialAd.setListener( new MaxAdListener()
	        {
	            @Override
	            public void onAdLoaded(final MaxAd ad)
	            {
	  
	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidReceiveAd("interstitial");
	        }
	      });
	            }

	            @Override
	            public void onAdDisplayed(final MaxAd ad) {}

	            @Override
	            public void onAdHidden(final MaxAd ad)
	            {
	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidDismissScreen("interstitial");
	        }
	      });
	            }

	            @Override
	            public void onAdClicked(final MaxAd ad)
	            {
	                AppsFlyerLib.getInstance().trackEvent(AppActivity._sContext.getApplicationContext(), AFInAppEventType.AD_CLICK, null);
	            }

	            @Override
	            public void onAdLoadFailed(final String adUnitId, final int errorCode)
	            {
	                // Interstitial ad failed to load, retry in 3 seconds
	                new Handler().postDelayed( new Runnable()
	                {
	                    @Override
	                    public void run()
	                    {
	                        // Runs 3000 ms after a load failure. Each failure also reports to the
	                        // game below, so a unit that keeps failing produces one report and one
	                        // new load about every 3 seconds.
	                        interstitialAd.loadAd();
	                    }
	                }, 3000 );
	      // Failure text is the error code after "code: ", for example errorCode 3 gives "code:
	      // 3".
	      final String errorMessage= "code: " + errorCode;

	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidFailToReceiveAdWithError("interstitial",errorMessage);
	        }
	      });
	            }

	            @Override
	            public void onAdDisplayFailed(final MaxAd ad, final int errorCode)
	            {
	                // Interstitial ad failed to display
	      final String errorMessage= "code: " + errorCode;

	      // Display failures use the same game callback as load failures, so the game sees no
	      // difference between them, and no retry is scheduled for a display failure.
	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidFailToReceiveAdWithError("interstitial",errorMessage);
	        }
	      });
	            }
	        } );

	  }
	  /**
	   * Same wiring as createInterstitialAd for a second unit: every event is reported under
	   * "interstitial2" and retries reload interstitialAd2.
	   */
	  static void createInterstitialAd2()
	  {
	    interstitialAd2 = new MaxInterstitialAd( "YOUR_INTERSTITIAL2_AD_UNIT_ID", _sActivity);
	    interstitialAd2.setListener( new MaxAdListener()
	    {
	      @Override
	      public void onAdLoaded(final MaxAd ad)
	      {

	        runOnGLThread2(new Runnable() {
	          public void run() {
	            adViewDidReceiveAd("interstitial2");
	          }
	        });
	      }

	      @Override
	      public void onAdDisplayed(final MaxAd ad) {}

	      @Override
	      public void onAdHidden(final MaxAd ad)
	      {
	        runOnGLThread2(new Runnable() {
	          public void run() {
	            adViewDidDismissScreen("interstitial2");
	          }
	        });
	      }

	      @Override
	      public void onAdClicked(final MaxAd ad)
	      {
	        AppsFlyerLib.getInstance().trackEvent(AppActivity._sContext.getApplicationContext(), AFInAppEventType.AD_CLICK, null);
	      }

	      @Override
	      public void onAdLoadFailed(final String adUnitId, final int errorCode)
	      {
	        // Interstitial ad failed to load, retry in 3 seconds
	        new Handler().postDelayed( new Runnable()
	        {
	          @Override
	          public void run()
	          {
	            interstitialAd2.loadAd();
	          }
	        }, 3000 );
	        final String errorMessage= "code: " + errorCode;

	        runOnGLThread2(new Runnable() {
	          public void run() {
	            adViewDidFailToReceiveAdWithError("interstitial2",errorMessage);
	          }
	        });
	      }

	      @Override
	      public void onAdDisplayFailed(final MaxAd ad, final int errorCode)
	      {
	        // Interstitial ad failed to display
	        final String errorMessage= "code: " + errorCode;

	        runOnGLThread2(new Runnable() {
	          public void run() {
	            adViewDidFailToReceiveAdWithError("interstitial2",errorMessage);
	          }
	        });
	      }
	    } );

	  }
	  /**
	   * Creates the ad on the first call, then loads only when nothing is ready, so repeated calls
	   * do not request a new ad while one is waiting to be shown.
	   */
	  static void loadInterstitialAd(){
	        if(interstitialAd==null)createInterstitialAd();
	        if(!interstitialAd.isReady() ) interstitialAd.loadAd();

	  }
	  static void loadInterstitialAd2(){
	    if(interstitialAd2==null)createInterstitialAd2();
	    if(!interstitialAd2.isReady() ) interstitialAd2.loadAd();

	  }
	  /**
	   * Does nothing when no ad is ready, and no callback tells the game so; the ad must already
	   * exist from a loadInterstitialAd call.
	   */
	  static void showInterstitialAd(){
	        if ( interstitialAd.isReady() ) interstitialAd.showAd();

	  }
	  static void showInterstitialAd2(){
	    if ( interstitialAd2.isReady() ) interstitialAd2.showAd();

	  }

	  /**
	   * Rewarded unit reported under "reward"; the hide event is split into "reward" or
	   * "reward_fail" by the rewarded flag.
	   */
	  static void createRewardAd()
	  {
	        rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID", _sActivity);
	        rewardedAd.setListener( new MaxRewardedAdListener()
	        {
	            @Override
	            public void onAdLoaded(final MaxAd maxAd)
	            {
	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidReceiveAd("reward");
	        }
	      });
	            }

	            @Override
	            public void onAdDisplayed(final MaxAd maxAd) {}

	            @Override
	            public void onAdHidden(final MaxAd maxAd)
	            {
	      runOnGLThread2(new Runnable() {
	        public void run() {
	          // Example: a user who watches to the end triggers onUserRewarded, the flag becomes
	          // true and the close reports "reward"; a user who closes early leaves the flag false
	          // from showRewardAd and the close reports "reward_fail".
	          if(rewarded)adViewDidDismissScreen("reward");
	            else adViewDidDismissScreen("reward_fail");
	        }
	      });
	            }

	            @Override
	            public void onAdClicked(final MaxAd maxAd)
	            {
	                AppsFlyerLib.getInstance().trackEvent(AppActivity._sContext.getApplicationContext(), AFInAppEventType.AD_CLICK, null);
	            }

	            @Override
	            public void onAdLoadFailed(final String adUnitId, final int errorCode)
	            {
	                // Rewarded ad failed to load, retry in 3 seconds
	                new Handler().postDelayed( new Runnable()
	                {
	                    @Override
	                    public void run()
	                    {
	                        rewardedAd.loadAd();
	                    }
	                }, 3000 );
	              final String errorMessage= "code: " + errorCode;

	              runOnGLThread2(new Runnable() {
	                public void run() {
	                  adViewDidFailToReceiveAdWithError("reward",errorMessage);
	                }
	              });
	            }

	            @Override
	            public void onAdDisplayFailed(final MaxAd maxAd, final int errorCode)
	            {
	      // Rewarded ad failed to display.
	        final String errorMessage= "code: " + errorCode;

	        runOnGLThread2(new Runnable() {
	          public void run() {
	            adViewDidFailToReceiveAdWithError("reward",errorMessage);
	          }
	        });
	            }

	            @Override
	            public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward)
	            {
	        // Logs RVComplete to Firebase, sets the flag that onAdHidden reads later, and grants
	        // the game one unit through reward("reward","reward",1).
	        mFirebaseAnalytics.logEvent("RVComplete", null);
	              rewarded=true;
	              runOnGLThread2(new Runnable() {
	                public void run() {
	                  reward("reward","reward",1);
	                }
	              });


	            }

	            @Override
	            public void onRewardedVideoStarted(final MaxAd maxAd) {}

	            @Override
	            public void onRewardedVideoCompleted(final MaxAd maxAd) {}
	        } );

	  }

	  static void loadRewardAd(){
	    if(rewardedAd==null)createRewardAd();
	    if(!rewardedAd.isReady() ) rewardedAd.loadAd();
	  }
	  static void showRewardAd(){

	    if ( rewardedAd.isReady() )
	    {
	      // The flag is cleared only when a show actually starts, so a reward from an earlier
	      // viewing cannot turn this viewing's close into "reward".
	      rewarded=false;
	      rewardedAd.showAd();
	    }
	  }


	  /**
	   * Instance method because it adds the view to the activity's mFrameLayout; onCreate calls
	   * it. Banner callbacks report only failures, under "banner", and send clicks to AppsFlyer;
	   * loads and displays are not reported.
	   */
	  void createBannerAd(){
	  adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", this );
	  adView.setListener( new MaxAdViewAdListener()
	  {
	    @Override
	    public void onAdExpanded(final MaxAd ad) {}

	    @Override
	    public void onAdCollapsed(final MaxAd ad) {}

	    @Override
	    public void onAdLoaded(final MaxAd ad) {}

	    @Override
	    public void onAdDisplayed(final MaxAd ad)
	    {
	    }

	    @Override
	    public void onAdHidden(final MaxAd ad) {}

	    @Override
	    public void onAdClicked(final MaxAd ad)
	    {
	      AppsFlyerLib.getInstance().trackEvent(AppActivity._sContext.getApplicationContext(), AFInAppEventType.AD_CLICK, null);

	    }

	    @Override
	    public void onAdLoadFailed(final String adUnitId, final int errorCode)
	    {
	      // Banner ad failed to load
	      final String errorMessage= "code: " + errorCode;

	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidFailToReceiveAdWithError("banner",errorMessage);
	        }
	      });
	    }

	    @Override
	    public void onAdDisplayFailed(final MaxAd ad, final int errorCode){
	      // Banner ad failed to display
	      final String errorMessage= "code: " + errorCode;

	      runOnGLThread2(new Runnable() {
	        public void run() {
	          adViewDidFailToReceiveAdWithError("banner",errorMessage);
	        }
	      });
	    }

	  } );

	  // Stretch to the width of the screen, anchored to the bottom
	  final int height = AppLovinSdkUtils.isTablet( this ) ? 90 : 50;
	  // Full width; the height is 90 dp on tablets and 50 dp otherwise, converted to pixels, so 50
	  // dp at density 2.0 gives 100 px.
	  final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx( this, height ) );
	        layoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	  adView.setLayoutParams( layoutParams );

	  // Black background behind the banner
	  adView.setBackgroundColor( Color.BLACK );

	    mFrameLayout.addView( adView );
	    // The banner starts hidden; showBannerAd and hideBannerAd toggle its visibility later
	    // without reloading it.
	    adView.setVisibility(View.GONE);


	  }
	  /**
	   * Does nothing until createBannerAd has run in onCreate.
	   */
	  static void loadBannerAd(){
	    if(adView!=null)adView.loadAd();

	  }
	  /**
	   * The visibility change is first routed through runOnGLThread2 and then posted to handler,
	   * so the view is always changed on the UI thread, whatever thread called this.
	   */
	  static void showBannerAd(){
	    if(adView!=null) {
	    runOnGLThread2(new Runnable() {
	      public void run() {
	        handler.post(new Runnable() {
	          public void run() {
	            adView.setVisibility(View.VISIBLE);
	          }
	        });

	      }
	    });

	    }

	  }
	  static void hideBannerAd(){
	    if(adView!=null)
	    {
	      runOnGLThread2(new Runnable() {
	        public void run() {
	          handler.post(new Runnable() {
	            public void run() {
	              adView.setVisibility(View.GONE);
	            }
	          });

	        }
	      });

	    }

	  }

	  /**
	   * Initializes AppsFlyer with AF_DEV_KEY and a listener whose callbacks all ignore their
	   * data, then starts tracking. init comes before startTracking, and the cast holds because an
	   * Android application context is the Application object.
	   */
	  public static void initAppsflyer(){
	    AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {

	      @Override
	      public void onConversionDataSuccess(Map<String, Object> conversionData) {}

	      @Override
	      public void onConversionDataFail(String errorMessage) {}

	      @Override
	      public void onAppOpenAttribution(Map<String, String> conversionData) {}

	      @Override
	      public void onAttributionFailure(String errorMessage) {}
	    };

	        AppsFlyerLib.getInstance().init( AF_DEV_KEY, conversionDataListener, _sContext.getApplicationContext());


	    AppsFlyerLib.getInstance().startTracking((Application) _sContext.getApplicationContext() );

	  }


	  /**
	   * Implemented outside Java; every call site in this class reaches them through
	   * runOnGLThread2 instead of calling them on the current thread.
	   */
	  public static native void onLogin(boolean isSuccess);
	  public static native void onBackKeyPressed();
	  public static native void adViewDidReceiveAd(String name);
	  public static native void adViewDidDismissScreen(String name);
	  public static native void adViewDidFailToReceiveAdWithError(String name, String msg);
	  public static native void reward(String name,String itemName,double num);
	  /**
	   * Runs r through the activity's runOnGLThread when onCreate found that method. If the lookup
	   * failed or the reflective call throws, r goes to runOnMainThread instead.
	   */
	  public static void runOnGLThread2(final Runnable r)
	  {
	    if(_reflectRunOnGLThread!=null) {
	      try {
	        _reflectRunOnGLThread.invoke(_sContext, r);
	      } catch (Exception e) {
	        AppActivity.runOnMainThread(r);
	      }
	    }
	    else {
	      AppActivity.runOnMainThread(r);
	    }
	  }

	  /**
	   * With no activity stored yet, r runs at once on the calling thread. Otherwise runOnUiThread
	   * queues it to the UI thread, or runs it immediately when already on that thread.
	   */
	  public static void runOnMainThread(Runnable r)
	  {
	    if ( AppActivity._sContext != null)
	      ((Activity)AppActivity._sContext).runOnUiThread(r);
	    else
	    {
	      Log.i(LogTag, "Runnable executed in current thread.");
	      r.run();
	    }

	  }
	  /**
	   * Returns this package's versionName, or an empty string when the package lookup throws
	   * NameNotFoundException.
	   */
	  public static String getAppVersion()
	  {
	    String version = "";
	    try {
	      version = _sContext.getPackageManager().getPackageInfo(_sContext.getPackageName(), 0).versionName;

	    } catch (PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	    }
	    return version;
	  }
	  /**
	   * Valid only after initDeviceUuid has run; before that uuid is null.
	   */
	  public static String getDeviceUuid() {

	    return uuid.toString();
	  }

	  //FIREBASE
	  public static void firebaseLogin(float type){
	        //익명로그인
	        if(type==0){
	            // Type 0 signs in anonymously and reports the result through onLogin. Type 2 only
	            // queues code 1, whose silent sign-in later reports through onLogin too. Any other
	            // value, such as 1, does nothing. The float is compared exactly, so 2.0f matches
	            // but 2.5f does not.
	            mAuth.signInAnonymously().addOnCompleteListener(_sActivity, new OnCompleteListener<AuthResult>() {
	                @Override
	                public void onComplete(Task<AuthResult> task) {

	                    // Copied into a final local so the GL-thread runnable can capture it.
	                    final  boolean isSuccess=task.isSuccessful();
	                    if (!isSuccess) {                  
	                        Log.w(LogTag, "signInAnonymously:failure", task.getException());
	                    }

	                    runOnGLThread2(new Runnable() {
	                        public void run() {
	                            onLogin(isSuccess);
	                        }
	                    });

	                }
	            });
	        }
	        else if(type==2){
	          // Queued instead of run here, so that gameCallback starts the Google sign-in on the
	          // UI thread.
	          flag_list.add(1);
	        }
	    }

	    public static void firebaseLogout(){

	            // Firebase sign-out always happens; the Google client is signed out only when it
	            // still remembers an account.
	            mAuth.signOut();

	          if(GoogleSignIn.getLastSignedInAccount(_sContext)!=null) mGoogleSignInClient.signOut();

	    }

	    /**
	     * The user getters below check this first and return false or an empty string when no
	     * Firebase user is signed in.
	     */
	    public static boolean isLogined(){
	        return mAuth.getCurrentUser()!=null;

	    }
	    public static boolean isAnonymous(){
	    	  if (isLogined()){
	          return mAuth.getCurrentUser().isAnonymous();
	        }
	        return false;
	    }
	    public static String getUserId_2(){
	      if(isLogined()){
	        return mAuth.getCurrentUser().getUid();
	      }
	        return "";
	    }
	    /**
	     * Returns an empty string both when nobody is signed in and when the user has no display
	     * name.
	     */
	    public static String getUserName(){
	      if(isLogined()){

	          if(mAuth.getCurrentUser().getDisplayName()!=null)
	          return mAuth.getCurrentUser().getDisplayName();
	  }
	  return "";
	  }


	  /**
	   * Same rule as getUserName, applied to the photo URL.
	   */
	  public static String getUserUrl(){
	      if(isLogined()){

	          if(mAuth.getCurrentUser().getPhotoUrl()!=null)
	              return mAuth.getCurrentUser().getPhotoUrl().toString();
	      }
	      return "";
	  }

	  public static boolean localeCheck(float type){
      // Country code of the configuration locale, uppercased, so "de" becomes "DE" and matches for
      // type 0.
      final String locale=AppActivity._sContext.getApplicationContext().getResources().getConfiguration().locale.getCountry().toUpperCase();
      String EEA_COUNTRIES[]={"GR","NL","DK","DE","LV","RO","LU","LT","MT","BE","BG","SE","ES","SK","SI","IE",
          "EE","AT","IT","CZ","HR","CY","PT","PL","FR","FI","HU"};
      // 0 checks membership in the 27 codes of EEA_COUNTRIES, 1 checks for "KR", and any other value
      // returns false.
      if(type==0){
        if(Arrays.asList(EEA_COUNTRIES).contains(locale))
      return true;
      else return false;
    }
    else if(type==1){
      if(locale.equals("KR")) return true;
      return false;
    }
    else return false;
  }

	  /**
	   * Routes game events by type: 0 sends a purchase to AppsFlyer, 1 sends level milestones to
	   * AppsFlyer and Firebase, 2 sends a retention day to Firebase, and any other type is
	   * ignored.
	   */
	  public static void logEvent(float type,String message){

      if(type==0){

        try {
          // Expects JSON with priceValue, title, id and currencyCode. A missing key or malformed
          // text throws JSONException, which is printed, and no purchase event is sent.
          JSONObject purchaseInfo=new JSONObject(message);
          Map<String, Object> afValues = new HashMap<>();
          afValues.put(AFInAppEventParameterName.REVENUE, purchaseInfo.getDouble("priceValue"));
          afValues.put(AFInAppEventParameterName.CONTENT_TYPE, purchaseInfo.getString("title"));
          afValues.put(AFInAppEventParameterName.CONTENT_ID, purchaseInfo.getString("id"));
          afValues.put(AFInAppEventParameterName.CURRENCY, purchaseInfo.getString("currencyCode"));
          AppsFlyerLib.getInstance().trackEvent(AppActivity._sContext.getApplicationContext(), AFInAppEventType.PURCHASE, afValues);
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
      else if(type==1){
        if(message!=null){
          // Integer.parseInt throws NumberFormatException for text that is not a whole number, and
          // nothing here catches it.
          int level=Integer.parseInt(message);
          // Only levels 20, 30 and 50 are tracked: "30" sends LEVEL_ACHIEVED with level 30 to
          // AppsFlyer and "Level30" to Firebase, while "25" sends nothing.
          if(level==20||level==30||level==50){
            Map<String, Object> afValues = new HashMap<>();
            afValues.put(AFInAppEventParameterName.LEVEL  , level);
            AppsFlyerLib.getInstance().trackEvent(AppActivity._sContext.getApplicationContext(), AFInAppEventType.LEVEL_ACHIEVED , afValues);
            mFirebaseAnalytics.logEvent("Level"+level, null);
          }
        }
      }
      else if(type==2){
                  if(message!=null){
                      // The message is appended as it is, so "7" logs "RetentionDay7".
                      mFirebaseAnalytics.logEvent("RetentionDay"+message, null);
                  }
      }

    }

	    
	    
	    /**
	     * Holds the JSON for the next share. It is a single field, so intentShare uses whatever
	     * share stored last.
	     */
	    public static String share_message=null;
		public static void share(String message){
			share_message=message;
			// Code 2 makes gameCallback post intentShare, so the chooser starts from the UI
			// thread.
			flag_list.add(2);
		    
		  }
		/**
		 * Expects JSON with title, text and link. The subject and chooser title are the title, and
		 * the body is the text and the link joined by a newline. A missing key throws
		 * JSONException, which is printed, and no chooser is shown.
		 */
		public void intentShare(){
		    try {
		      JSONObject share_msg=new JSONObject(share_message);
		      Intent shareIntent = new Intent();
		      shareIntent.setAction(Intent.ACTION_SEND);
		      shareIntent.setType("text/plain");
		      shareIntent.putExtra(Intent.EXTRA_SUBJECT, share_msg.getString("title"));
		      shareIntent.putExtra(Intent.EXTRA_TEXT, share_msg.getString("text") + "\n"+share_msg.getString("link"));

		      Intent chooser = Intent.createChooser(shareIntent, share_msg.getString("title"));
		      startActivity(chooser);
		    } catch (JSONException e) {
		      e.printStackTrace();
		    }
		  }
}
