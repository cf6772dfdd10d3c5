/*
 * Builds the app's start menu as an AndEngine scene and routes its buttons to image picking, a
 * separate collage app, a more-apps screen and store links. createResources loads seven textures
 * into atlases kept in a list, and createScene lays them out on a camera the size of the screen,
 * scaling each from a 720 by 1280 design. Each button shrinks when pressed and runs its action on
 * release only if the finger stayed inside. A chosen or captured image returns through
 * onActivityResult with request code 1 and goes to the editor via next, whose result with code 2
 * may open a share chooser. A launch counter in onCreate decides when to run an update check.
 */
package evtatec.camera4k.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.aviary.android.feather.FeatherActivity;
import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IHandler;
import com.baselib.mylog.Log;

import gioi.developer.mylib.ActivityMoreApp;
import gioi.developer.mylib.DialogMoreApp;
import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.SharePref;
import gioi.developer.mylib.util.UtilLib;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class StartScene extends BaseGame {

    /**
     * Gallery picks and camera captures share this code, so their result alone cannot tell which
     * source produced it.
     */
    final int requestCodeChooseImage = 1;
    /**
     * Result code of the editor started in next; onActivityResult reads its extras only under this
     * code.
     */
    final int requestCodeEditImage = 2;
    // The camera saves the whole photo here; its result may carry no data URI
    File mCameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "camera.jpg");
    public static int PW;
    /**
     * Height kept free for the bottom banner: 50 dp converted to pixels in createScene, and 0
     * until then.
     */
    float PH_ADMOB = 0;
    /**
     * Transparent full-screen parent of every menu sprite, so unLoadResource can remove the whole
     * menu with one removeEntity call.
     */
    Rectangle mRectangle;
    ITextureRegion bg, txtArt, photo;
    ITextureRegion btnCollage, btnPickPhoto, btnMore, btnGame;
    /**
     * While true, each button handler returns false and does nothing; it is reset to false in
     * createScene and onResume.
     */
    boolean isClickButton = false;
    /**
     * Every atlas made in createResources is collected here so unLoadResource can unload each one.
     */
    ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

    ProgressDialog mProgressDialog;
    DialogMoreApp mShowDialogApp;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        MyLibUtil.clear();
        MyLibUtil.setAdmob(true);
        MyLibUtil.setMobilecore(false);
        MyLibUtil.setStartapp(false);
        // The library flags above are set before the base class onCreate runs.
        super.onCreate(pSavedInstanceState);
        SharePref mSharePref = new SharePref(this);
        // The default of 6 makes the first launch check at once. The counter then goes 0, 1, 2, 3,
        // 4, 5 over the next launches, and the launch that reads 5 checks and resets it, so a
        // check runs once every six launches.
        int checkTemp = mSharePref.getInt("CheckUpdate", 6);
        if (checkTemp >= 5) {
            handlerDoWork(new IHandler() {

                @Override
                public void doWork() {
                    UtilLib.checkVersioncodeForUpdate(StartScene.this);
                }
            });
            mSharePref.set("CheckUpdate", 0);
        } else {
            // The key exists by now, so the default 0 here is not used; this simply stores the
            // value read above plus one.
            mSharePref.set("CheckUpdate", mSharePref.getInt("CheckUpdate", 0) + 1);
        }
        mShowDialogApp = new DialogMoreApp(StartScene.this);

        // Schedules the full-screen ad with a 2000 ms delay, after the dialog shown on back press
        // has been created.
        MyLibUtil.showAdMobFullBannerDelay(2000);
    }

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        MyLibUtil.iniAdmobFullBanner(StartScene.this, Constant.keyAdmob_FullBaner);
        // The banner is anchored to the bottom; createScene keeps PH_ADMOB of height clear for it.
        addAdmob(Constant.keyAdmob_Baner, Gravity.BOTTOM);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        setMultiTouch(true);
        mHud = new HUD();
        // Get Screen resolution
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Scene coordinates become real screen pixels, which is why createScene scales every
        // sprite by SCREENWIDTH / 720.
        ConfigScreen.SCREENHEIGHT = display.getHeight();
        ConfigScreen.SCREENWIDTH = display.getWidth();
        Log.e("", "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH + " ConfigScreen.SCREENHEIGHT = " + ConfigScreen.SCREENHEIGHT);
        // create camera
        mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
        // create Ratio Resolution Policy
        ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
                ConfigScreen.SCREENWIDTH,
                ConfigScreen.SCREENHEIGHT);
        ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

        mEngineOptions = new EngineOptions(true,
                ConfigScreen.mScreenOrientation,
                ConfigScreen.mRatioResolutionPolicy, mCamera);

        mEngineOptions.getAudioOptions().setNeedsSound(true);
        mEngineOptions.getAudioOptions().setNeedsMusic(true);
        // Follows the flag set by setMultiTouch(true) at the top of this method.
        mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
        mEngineOptions.getRenderOptions().setDithering(true);
        mEngineOptions.getRenderOptions().setMultiSampling(true);
        Log.e("", "onCreateEngineOptions");
        return mEngineOptions;
    }

    @Override
    public void createScene() {
        isClickButton = false;
        // With binding on action down, move and up events keep going to the sprite that got the
        // down, even past its edge, so the local coordinates in the move checks below can leave
        // the sprite's bounds.
        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        // The topmost touch area is offered the event first.
        mainScene.setOnAreaTouchTraversalFrontToBack();

        mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, getVertexBufferObjectManager());
        mRectangle.setColor(Color.TRANSPARENT);
        mainScene.attachChild(mRectangle);

        Sprite bg_SP = new Sprite(0, 0, bg, getVertexBufferObjectManager());
        bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
        bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
        mRectangle.attachChild(bg_SP);

        // Keeps the design's proportion to a 720 wide screen. For example, txtArt is 720 wide, so
        // it fills any screen's width, and its height follows the same ratio: 112 on a 720 wide
        // screen, 168 on a 1080 wide one.
        float pWidth = (ConfigScreen.SCREENWIDTH * txtArt.getWidth()) / 720;
        float pHeight = (pWidth * txtArt.getHeight()) / txtArt.getWidth();
        float pX = 0;
        float pY = 0;
        Sprite txtArt_SP = new Sprite(pX, pY, pWidth, pHeight, txtArt, getVertexBufferObjectManager());
        mRectangle.attachChild(txtArt_SP);

        PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        pWidth = (ConfigScreen.SCREENWIDTH * photo.getWidth()) / 720;
        pHeight = (pWidth * photo.getHeight()) / photo.getWidth();

        // Centres the photo across the screen, directly below the title strip.
        pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
        pY = txtArt_SP.getY() + txtArt_SP.getHeight();

        Sprite photo_SP = new Sprite(pX, pY, pWidth, pHeight, photo, getVertexBufferObjectManager()) {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                // Acts on the down event only; animationClick itself ignores taps while an earlier
                // animation is still running.
                if (pSceneTouchEvent.isActionDown()) {
                    animationClick(this);
                }
                return true;
            }
        };
        mainScene.registerTouchArea(photo_SP);
        mRectangle.attachChild(photo_SP);

        /* button */
        float temp_height = (ConfigScreen.SCREENHEIGHT * 100) / 1280;
        // Free vertical space between the photo's bottom and the banner, less that margin; both
        // rows of buttons straddle its midpoint.
        float DISTANCCE = ConfigScreen.SCREENHEIGHT
                - (PH_ADMOB + photo_SP.getY() + photo_SP.getHeight() + temp_height);
        float pY_Start = photo_SP.getY() + photo_SP.getHeight();
        pWidth = (ConfigScreen.SCREENWIDTH * btnCollage.getWidth()) / 720;
        pHeight = (pWidth * btnCollage.getHeight()) / btnCollage.getWidth();
        // Half the horizontal gap between the two columns, one tenth of a button width. On a 1080
        // wide screen a button is 236 * 1080 / 720 = 354 wide, so this is 35.4, the left column
        // starts at 540 - 354 - 35.4 = 150.6 and the right one at 575.4.
        float DISTANCE_BUTTON = pWidth / 5 / 2;
        pX = ConfigScreen.SCREENWIDTH / 2 - pWidth - DISTANCE_BUTTON;
        // Row one ends DISTANCE_BUTTON / 2 above the midpoint of the free space, then moves 10 px
        // lower.
        pY = pY_Start + DISTANCCE / 2 - pHeight - DISTANCE_BUTTON / 2 + 10;

        Sprite btnPickPhoto_SP = new Sprite(pX, pY, pWidth, pHeight, btnPickPhoto, getVertexBufferObjectManager()) {
            // Cleared once the finger leaves the sprite during a press, so the release then does
            // nothing.
            boolean isUp = true;

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (!isClickButton) {
                    if (pSceneTouchEvent.isActionDown()) {
                        // Press feedback shrinks the button to 80% over 0.05 s; the release or the
                        // drag-out restores full size.
                        animation(this, 1f, 0.8f);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        if (isUp) {
                            animation(this, 0.8f, 1f);
                            showDialogChooseImage();
                            // Passes 4 to the random full-screen ad call, which runs after the
                            // choose-image dialog is requested.
                            MyLibUtil.showAdmobFullBannerRandom(4);
                        }
                    } else if (pSceneTouchEvent.isActionMove()) {
                        // A point within 1 px of the edge, or past it, counts as leaving; the
                        // scale is restored only the first time, while isUp is still true.
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > this.getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > this.getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8f, 1f);
                            }
                            isUp = false;
                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }
                // Returning false lets the scene offer the event to other touch areas.
                return false;
            }
        };
        mainScene.registerTouchArea(btnPickPhoto_SP);
        mRectangle.attachChild(btnPickPhoto_SP);

        // Right column, mirrored across the centre line with the same gap.
        pX = ConfigScreen.SCREENWIDTH / 2 + DISTANCE_BUTTON;

        Sprite btnCollage_SP = new Sprite(pX, pY, pWidth, pHeight, btnCollage, getVertexBufferObjectManager()) {
            boolean isUp = true;

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (!isClickButton) {

                    if (pSceneTouchEvent.isActionDown()) {
                        animation(this, 1f, 0.8f);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        if (isUp) {
                            animation(this, 0.8f, 1f);
                            picCollage();
                        }
                    } else if (pSceneTouchEvent.isActionMove()) {
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > this.getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > this.getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8f, 1f);
                            }
                            isUp = false;
                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }
                return false;
            }
        };
        mainScene.registerTouchArea(btnCollage_SP);
        mRectangle.attachChild(btnCollage_SP);

        // Row2
        pX = ConfigScreen.SCREENWIDTH / 2 - pWidth - DISTANCE_BUTTON;
        // Row two starts 1.5 * DISTANCE_BUTTON below the midpoint of the free space, so the rows
        // stay apart whatever the screen height.
        pY = pY_Start + DISTANCCE / 2 + DISTANCE_BUTTON + DISTANCE_BUTTON / 2;
        Sprite btnMore_SP = new Sprite(pX, pY, pWidth, pHeight, btnMore, getVertexBufferObjectManager()) {
            boolean isUp = true;

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (!isClickButton) {
                    if (pSceneTouchEvent.isActionDown()) {
                        animation(this, 1f, 0.8f);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        // Resets the scale at once before the 0.8 to 1 animation, so the button
                        // ends at full size even if a shrink is still running.
                        setScale(1f);
                        if (isUp) {
                            animation(this, 0.8f, 1f);
                            nextApplicationOther();
                        }
                    } else if (pSceneTouchEvent.isActionMove()) {
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > this.getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > this.getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8f, 1f);
                            }
                            isUp = false;
                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }
                return false;
            }
        };
        mainScene.registerTouchArea(btnMore_SP);
        mRectangle.attachChild(btnMore_SP);
        // Same row as btnMore, in the right column.
        pX = ConfigScreen.SCREENWIDTH / 2 + DISTANCE_BUTTON;
        Sprite btnGame_SP = new Sprite(pX, pY, pWidth, pHeight, btnGame, getVertexBufferObjectManager()) {
            boolean isUp = true;

            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                         final float pTouchAreaLocalX,
                                         final float pTouchAreaLocalY) {
                if (!isClickButton) {
                    if (pSceneTouchEvent.isActionDown()) {
                        animation(this, 1f, 0.8f);
                        isUp = true;
                    } else if (pSceneTouchEvent.isActionUp()) {
                        setScale(1f);
                        if (isUp) {
                            animation(this, 0.8f, 1f);
                            nextGameOther();
                        }
                    } else if (pSceneTouchEvent.isActionMove()) {
                        if (pTouchAreaLocalX < 1
                                || pTouchAreaLocalX > this.getWidth() - 1
                                || pTouchAreaLocalY < 1
                                || pTouchAreaLocalY > this.getHeight() - 1) {
                            if (isUp) {
                                animation(this, 0.8f, 1f);
                            }
                            isUp = false;
                        }
                    } else if (pSceneTouchEvent.isActionOutside()) {

                    }
                    return true;
                }
                return false;
            }
        };

        mainScene.registerTouchArea(btnGame_SP);
        mRectangle.attachChild(btnGame_SP);
    }

    public void animation(Sprite mSprite, float start, float end) {
        // 0.05 s, brief enough to read as an instant press state.
        float pDuration = 0.05f;
        ScaleModifier mScaleModifier = new ScaleModifier(pDuration, start, end);
        mSprite.registerEntityModifier(mScaleModifier);
    }

    /**
     * Waits one second, then fades the sprite from transparent to opaque over one second.
     */
    public void animationStartPhoto(Sprite mSprite) {
        float pDuration = 1f;
        AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0f, 1f);
        DelayModifier mDelayModifier = new DelayModifier(pDuration);
        SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
                mDelayModifier, mAlphaModifier);
        mSprite.registerEntityModifier(mSequenceEntityModifier);
    }

    public void animationClick(Sprite mSprite) {
        // Runs only when no modifier is attached, so repeated taps during the animation do not
        // stack; the sprite's press modifiers therefore also block it.
        if (mSprite.getEntityModifierCount() == 0) {
            float pDuration = 0.5f;
            ScaleModifier mScaleModifier1 = new ScaleModifier(pDuration, 1.0f, 0.2f);
            // After shrinking from 1.0 to 0.2 in 0.5 s, the sprite grows back to 1.0 over 2 s
            // while turning 360 * 4 = 1440 degrees, four full spins.
            ScaleModifier mScaleModifier2 = new ScaleModifier(2.0f, 0.2f, 1.0f);
            RotationModifier mRotationModifier = new RotationModifier(2.0f, 0.0f, 360f * 4);
            ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mScaleModifier2, mRotationModifier);
            SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
                    mScaleModifier1, mParallelEntityModifier) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    // The link is opened only after the whole sequence finishes, about 2.5 s after
                    // the tap.
                    nexAppMySelf();
                }
            };
            mSprite.registerEntityModifier(mSequenceEntityModifier);
        }
    }

    public void showStickeeHandler(int timeDelay) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isFinishing()) {
                    showStickeeHandler(120000);
                }
            }
        }, timeDelay);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the buttons respond again after returning from a launched screen.
        isClickButton = false;
    }

    @Override
    public void createResources() {
        mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
        // Atlas sizes equal the images' design sizes; createScene scales them to the real screen.
        bg = loadTextureRegion("menu/", "bg.png", 720, 1280, mListBitmapTextureAtlas);
        btnCollage = loadTextureRegion("menu/", "btnCollage.png", 236, 236, mListBitmapTextureAtlas);
        btnPickPhoto = loadTextureRegion("menu/", "btnPickPhoto.png", 236, 236, mListBitmapTextureAtlas);
        btnMore = loadTextureRegion("menu/", "btnMore.png", 236, 236, mListBitmapTextureAtlas);
        txtArt = loadTextureRegion("menu/", "txtArt.png", 720, 112, mListBitmapTextureAtlas);
        photo = loadTextureRegion("menu/", "photo.png", 418, 418, mListBitmapTextureAtlas);
        btnGame = loadTextureRegion("menu/", "btnGame.png", 236, 236, mListBitmapTextureAtlas);
    }

    public void showLoading() {
        handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                // Any earlier dialog is dismissed first, so the field refers to only one shown
                // dialog.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                mProgressDialog = new ProgressDialog(StartScene.this);
                // Not cancelable, so only dismissLoading closes it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage("Loading...");
                mProgressDialog.show();
            }
        });
    }

    public void dismissLoading() {
        handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                // Safe to call when no dialog is showing, because of the null check.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        });
    }

    public void unLoadResource() {
        for (BitmapTextureAtlas mAtlas : mListBitmapTextureAtlas) {
            mAtlas.unload();
        }
        // Clearing the list avoids unloading the same atlases again on a later call.
        mListBitmapTextureAtlas.clear();
        removeEntity(mRectangle);
    }

    //my_self
    public void nexAppMySelf() {

        try {
            // Any exception, such as no app able to open the link, is caught and ignored, so the
            // tap simply does nothing.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.LINK_MORESELF));
            startActivity(marketIntent);

        } catch (Exception e) {
        }
    }

    // other
    public void nextApplicationOther() {
        try {
            Intent moreAppIntent = new Intent(StartScene.this, ActivityMoreApp.class);
            startActivity(moreAppIntent);
        } catch (Exception e) {

        }
    }

    public void nextGameOther() {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.LINK_MOREGAME));
            startActivity(marketIntent);
        } catch (Exception e) {

        }
    }

    public void onBackPressed() {
        // Does not call super, so back shows the more-apps dialog instead of closing the activity.
        mShowDialogApp.show();
    }

    public void pickFile() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Shares request code 1 with pickCamera; the result carries the chosen image's URI in its
        // data.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCodeChooseImage);
    }

    public void pickCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to mCameraFile, which onActivityResult reads when the
        // result has no data URI.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        startActivityForResult(cameraIntent, requestCodeChooseImage);
    }

    public void picCollage() {
        handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                // Launches the collage app's named start activity if that package is installed,
                // otherwise shows its detail page through UtilLib.
                if (UtilLib.appInstalledOrNot("com.picture.grid.maker.photocollage",StartScene.this)) {
                    try {
                        Intent intent = new Intent();
                        intent.setClassName("com.picture.grid.maker.photocollage", "com.picture.grid.maker.photocollage.StartScene");
                        startActivity(intent);

                    } catch (Exception e) {

                    }
                } else {
                    UtilLib.showDetailApp(StartScene.this,"com.picture.grid.maker.photocollage");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with request code 1 came from the gallery chooser or the camera: the
        // editor is opened on its data URI, or on the camera's file when it gives none. Code 2
        // is the editor opened by next(): if the extras hold "bitmap-changed" set to true, the
        // share chooser is offered.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeChooseImage) {
                Uri uri = data != null && data.getData() != null ? data.getData() : Uri.fromFile(mCameraFile);
                next(uri);
            }
            // A request code 1 result reaches default here and is not handled twice.
            switch (requestCode) {
                case requestCodeEditImage:
                    Uri mImageUri = data.getData();
                    Bundle extra = data.getExtras();

                    if (null != extra) {
                        // A missing key reads as false, so no share chooser is offered.
                        boolean changed = extra.getBoolean("bitmap-changed");
                        if (changed) {
                            try {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("image/png");
                                sharingIntent.putExtra(Intent.EXTRA_STREAM,
                                        mImageUri);
                                startActivity(Intent.createChooser(sharingIntent,
                                        "Share image using"));
                                // The full-screen ad is scheduled 1000 ms after the share chooser
                                // starts.
                                MyLibUtil.showAdMobFullBannerDelay(1000);
                            } catch (Exception e) {

                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    public void next(Uri mUri) {
        Intent newIntent = new Intent(this, FeatherActivity.class);
        newIntent.setData(mUri);
        // The editor receives the key constant from Constant in its intent extras.
        newIntent.putExtra("extra-api-key-secret", Constant.API_SECRET);
        // The editor reports back with its own request code, apart from a picked image.
        startActivityForResult(newIntent, requestCodeEditImage);
    }

    public void showDialogChooseImage() {
        handlerDoWork(new IHandler() {

            @Override
            public void doWork() {
                // The dialog is made fresh on each tap and is left to call pickFile or pickCamera.
                DialogChoosePhoto mDialogChoosePhoto = new DialogChoosePhoto(StartScene.this);
                mDialogChoosePhoto.show();
            }
        });
    }
}
