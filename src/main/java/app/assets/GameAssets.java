/*
 * Loads the game's shared graphics, fonts, text bundle and sound through a libGDX AssetManager and
 * keeps the results in static fields for every caller to read. getInstance builds the single
 * object on first call, and that records the screen size and computes screen-scaled size pairs.
 * init then creates the AssetManager, queues the cloud textures and coin sound, and calls loadAll,
 * which blocks until everything is loaded and then fills the frame arrays, fonts, regions and
 * actor pools from the atlas. The Skin factories and createNinePatch read those frame arrays, so
 * they work only after loadAll has run; the actor pools take whatever gameContext holds at that
 * moment.
 */
package app.assets;

import app.core.GameApp;

import app.entities.AnimatedActor;
import app.entities.BaseAnimatedActor;
import app.entities.BouncingActor;
import app.entities.JumpingActor;
import app.entities.NarrowCloud;
import app.entities.WalkingActor;
import app.entities.WideCloud;
import app.entities.WrappingActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * A single shared object reached through getInstance, although nearly all of its state is static;
 * only assetManager and bundle belong to the instance, so anything that reads them needs the
 * instance that init was called on.
 */
public class GameAssets {

    /**
     * Each size field is an int[2] made and filled by initSizes, with index 0 the scaled width and
     * index 1 the scaled height; all stay null until the constructor has run.
     */
    public static int size150x94[];
    public static int size300x59[];
    public static int size256x81[];
    public static int size64First[];
    public static int size32[];
    public static int extraSizeFirst[];
    public static int extraSizeSecond[];

    public static int size100First[];
    public static int size100Second[];
    public static int size100Third[];
    public static int size100Fourth[];

    public static int size50First[];
    public static int size50Second[];
    public static int size50Third[];
    public static int size50Fourth[];
    public static int size50x36First[];
    public static int size250[];

    public static int size50x36Second[];
    public static int size50x36Third[];
    public static int size50Fifth[];
    public static int size50Sixth[];
    public static int size50Seventh[];

    public static int size128[];
    public static int size227x25[];
    public static int size146x27[];
    public static int size163x35[];
    public static int extraSizeThird[];

    public static int size214x16[];
    public static int size110x16[];
    public static int size24First[];
    public static int size24Second[];
    public static int size96x48[];
    public static int size64Second[];

    /**
     * Ratios of the real screen to the 320x480 design size, set once in initSizes; a 720x1280
     * screen gives scaleX 2.25 and scaleY about 2.667.
     */
    public static float scaleX;
    public static float scaleY;

    public static int size256x128[];

    public static int size1Point5First[];
    public static int size1Point5Second[];
    /**
     * Set only in loadAll, and read by every create*Frames method and by getBackgroundRegion, so
     * those must run after loadAll.
     */
    private static TextureAtlas atlas;

    /**
     * Passed to the constructor of every actor in the special, bonus and power-up pools when those
     * pools are built.
     */
    public static GameApp gameContext;

    /**
     * Read from Gdx.graphics only in the constructor, so it holds the size the window had when
     * getInstance was first called.
     */
    public static float screenWidth;
    public static float screenHeight;

    public static int size1Point5Third[];
    /**
     * Float values from initSizes, scaled from 80 design units without truncation, unlike the int
     * size pairs.
     */
    public static float iconWidth;
    public static float iconHeight;
    public static float speedX;
    public static float speedY;
    /**
     * Filled lazily by getInstance; a GameAssets made with new elsewhere recomputes the static
     * sizes but is not stored here.
     */
    private static GameAssets instance;


    /**
     * Raw Array of Arrays holding one frame list per colour, in the order blue, green, red,
     * yellow, so index 0 to 3 selects the colour in getParachuteFrames.
     */
    private static Array parachuteFrames;
    /**
     * Same colour order as parachuteFrames; each inner list joins the sx, cx, dx and home regions
     * in that order.
     */
    private static Array playerFrames;
    /**
     * One frame list per colour, indexed 0 to 3 as blue, green, red, yellow, for getPlaneFrames;
     * copterFrames follows the same order.
     */
    private static Array planeFrames;
    private static Array copterFrames;
    /**
     * Flat lists of every atlas region with the matching name, filled by loadAll and public, so
     * callers read them directly.
     */
    public static Array coinFrames;
    public static Array diamondFrames;
    public static Array rubyFrames;
    public static Array sapphireFrames;
    /**
     * Eight entries in a fixed order: indices 0 to 3 are WrappingActor built with 0 to 3, and
     * indices 4 to 7 are BouncingActor built with 0 to 3. createSpecialItems returns a raw Array,
     * so the generic type here is not checked when it is assigned.
     */
    public static Array<WalkingActor> specialItems;
    /**
     * Thirty-two AnimatedActor instances built with gameContext; initBonusItems swaps in a new
     * array, and references taken from the old one stay with the old actors.
     */
    public static Array<AnimatedActor> bonusItems;
    /**
     * Index 0 is a JumpingActor, 1 a WideCloud and 2 a NarrowCloud, the order getPowerUp callers
     * rely on.
     */
    public static Array<BaseAnimatedActor> powerUps;


    /**
     * For each button array, createNinePatch treats element 0 as the up image and element 1 as the
     * down image, so each named region needs at least two frames in the atlas.
     */
    public static Array playButtonFrames;

    public static Array rankingButtonFrames;
    public static Array retryButtonFrames;
    public static Array returnButtonFrames;

    public static Array settingsButtonFrames;


    public static Array audioOnButtonFrames;
    public static Array audioOffButtonFrames;
    public static Array infoButtonFrames;
    public static Array othersGamesButtonFrames;
    /**
     * Built from a region whose name comes from the bundle rather than a fixed string;
     * createNinePatch uses element 0 for up and element 1 for down, as for the buttons.
     */
    public static Array othersGamesFrames;
    public static Array tcfButtonFrames;
    public static Array privacyButtonFrames;
    public static Array returnSmallButtonFrames;

    public static Array cloudOnButtonFrames;

    public static Array cloudOffButtonFrames;


    /**
     * Both fonts pair a .fnt file from internal storage with a page region taken from the atlas,
     * so they exist only after loadAll.
     */
    public static BitmapFont whiteFont;

    public static BitmapFont defaultFont;
    /**
     * Frames 0 and 1 of the splash_logo regions in the atlas.
     */
    public static TextureRegion splashLogoFirst;

    public static TextureRegion splashLogoSecond;

    /**
     * Chosen in loadAll from indices 0 to 4 inclusive, so the white background at index 5 is never
     * picked there, only through a direct getBackgroundRegion(5) call.
     */
    public static TextureRegion backgroundRegion;

    public static TextureRegion tiltRegion;

    public static TextureRegion logoRegion;

    public static TextureRegion resultBoardRegion;

    /**
     * Made in init; until then the load and get helpers that use it cannot run.
     */
    private AssetManager assetManager;

    /**
     * Taken from the AssetManager in loadAll and null before that, which createOthersGamesFrames
     * depends on.
     */
    private I18NBundle bundle;

    /**
     * Runs on the first getInstance call and needs Gdx.graphics to be ready.
     */
    public GameAssets() {

        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        // Must follow the two screen reads, because initSizes divides screenWidth and screenHeight
        // to get the scale factors.
        initSizes();
    }

    /**
     * Fetches the bundle through getInstance, so it needs loadAll to have set bundle first;
     * loadAll does that before it calls this method.
     */
    private static Array createOthersGamesFrames() {

        Array array = new Array();

        I18NBundle bundle = getInstance().getBundle();

        // The region name depends on the current locale
        String othersGamesName = bundle.get("other_games");

        // findRegions returns every atlas region with that name, ordered by region index; addAll
        // copies them into a new array that the caller then owns.
        array.addAll(atlas.findRegions(othersGamesName));

        return array;
    }

    /**
     * Returns the whole frame list for one colour; an index of 4 or more throws because the outer
     * array has exactly four entries.
     */
    public static Array getParachuteFrames(int index) {

        return (Array) parachuteFrames.get(index);
    }

    /**
     * Index 0 to 3 gives blue, green, red or yellow plane frames; larger indices throw.
     */
    public static Array getPlaneFrames(int index) {

        return (Array) planeFrames.get(index);
    }

    /**
     * Copies the play_button regions into a new array; element 0 becomes the up state and element
     * 1 the down state in createNinePatch.
     */
    private static Array createPlayButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("play_button"));

        return array;
    }

    /**
     * For one colour, returns the sx frames first, then cx, dx and home, so the offset where each
     * group starts depends on how many regions each name has in the atlas.
     */
    public static Array getPlayerFrames(int index) {

        return (Array) playerFrames.get(index);
    }

    /**
     * Same pattern as the other button builders; the privacy skin reads elements 0 and 1.
     */
    private static Array createPrivacyButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("privacy_button"));

        return array;
    }

    /**
     * Indices 0 to 3 return the wrapping actors and 4 to 7 the bouncing ones, matching the build
     * order in createSpecialItems.
     */
    public static WalkingActor getSpecialItem(int index) {

        return specialItems.get(index);
    }

    /**
     * Returns the shared pooled actor for an index from 0 to 31 rather than a new one.
     */
    public static AnimatedActor getBonusItem(int index) {

        return bonusItems.get(index);
    }

    /**
     * Looks the region up in the atlas on every call instead of caching it. Indices 0 to 5 pick
     * blue, green, orange, pink, violet or white; for example 7 or -1 falls through to the default
     * and gives blue, like 0.
     */
    public static TextureRegion getBackgroundRegion(int index) {

        TextureRegion textureRegion;

        switch (index) {
            case 0:
                textureRegion = atlas.findRegion("back_0_blue");

                break;
            case 1:
                textureRegion = atlas.findRegion("back_0_green");

                break;
            case 2:
                textureRegion = atlas.findRegion("back_0_orange");

                break;
            case 3:
                textureRegion = atlas.findRegion("back_0_pink");

                break;
            case 4:
                textureRegion = atlas.findRegion("back_0_violet");

                break;

            case 5:
                textureRegion = atlas.findRegion("back_0_white");

                break;

            // Any index outside 0 to 5 gets blue, so this method never returns a region for an
            // unknown colour name.
            default:
                textureRegion = atlas.findRegion("back_0_blue");
        }

        return textureRegion;
    }

    /**
     * Index 0 gives the jumping actor, 1 the wide cloud and 2 the narrow cloud; 3 or more throws.
     */
    public static BaseAnimatedActor getPowerUp(int index) {

        return powerUps.get(index);
    }

    /**
     * Builds the frames read by the ranking nine-patches; the same single-name copy is used by the
     * retry, return, settings and tcf builders below.
     */
    private static Array createRankingButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("ranking_button"));

        return array;
    }

    private static Array createRetryButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("retry_button"));

        return array;
    }

    private static Array createReturnButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("return_button"));

        return array;
    }

    /**
     * return_small_button is a name of its own, and createNinePatch tests return_button first, but
     * return_small_button_up does not contain return_button, so the two never collide.
     */
    private static Array createReturnSmallButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("return_small_button"));

        return array;
    }

    private static Array createSettingsButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("settings_button"));

        return array;
    }

    private static Array createTcfButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("tcf_button"));

        return array;
    }

    /**
     * Fills copterFrames with four lists in blue, green, red, yellow order, which getCopterFrames
     * indexes.
     */
    private static void createCopterFrames() {

        Array frames = new Array();

        copterFrames = new Array();

        frames.addAll(atlas.findRegions("copter_blue"));

        copterFrames.add(frames);

        // A fresh array for each colour is needed because add stores the reference; reusing one
        // array would leave all four entries pointing at the same merged list.
        frames = new Array();

        frames.addAll(atlas.findRegions("copter_green"));

        copterFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("copter_red"));

        copterFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("copter_yellow"));

        copterFrames.add(frames);
    }

    /**
     * Each colour list joins the sx, cx and dx regions in that order; if each name had three
     * regions, the cx frames would sit at indices 3 to 5.
     */
    private static void createParachuteFrames() {

        Array frames = new Array();

        parachuteFrames = new Array();

        frames.addAll(atlas.findRegions("parachute_blue_sx"));
        frames.addAll(atlas.findRegions("parachute_blue_cx"));
        frames.addAll(atlas.findRegions("parachute_blue_dx"));

        parachuteFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("parachute_green_sx"));
        frames.addAll(atlas.findRegions("parachute_green_cx"));
        frames.addAll(atlas.findRegions("parachute_green_dx"));

        parachuteFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("parachute_red_sx"));
        frames.addAll(atlas.findRegions("parachute_red_cx"));
        frames.addAll(atlas.findRegions("parachute_red_dx"));

        parachuteFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("parachute_yellow_sx"));
        frames.addAll(atlas.findRegions("parachute_yellow_cx"));
        frames.addAll(atlas.findRegions("parachute_yellow_dx"));

        parachuteFrames.add(frames);
    }

    /**
     * Only queues the file; the Sound cannot be fetched until the manager has finished loading,
     * which loadAll forces.
     */
    private void loadSound(String sound) {

        assetManager.load(sound, Sound.class);
    }

    /**
     * Four colour lists in blue, green, red, yellow order, each from a single region name.
     */
    private static void createPlaneFrames() {

        Array frames = new Array();

        planeFrames = new Array();

        frames.addAll(atlas.findRegions("plane_blue"));

        planeFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("plane_green"));

        planeFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("plane_red"));

        planeFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("plane_yellow"));

        planeFrames.add(frames);
    }

    /**
     * Queues the texture path on the manager; loading itself happens in loadAll's finishLoading.
     */
    private void loadTexture(String path) {

        assetManager.load(path, Texture.class);
    }

    /**
     * Adds a fourth group, home, after sx, cx and dx for every colour, unlike the parachute lists.
     */
    private static void createPlayerFrames() {

        Array frames = new Array();

        playerFrames = new Array();

        frames.addAll(atlas.findRegions("player_blue_sx"));
        frames.addAll(atlas.findRegions("player_blue_cx"));
        frames.addAll(atlas.findRegions("player_blue_dx"));
        frames.addAll(atlas.findRegions("player_blue_home"));

        playerFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("player_green_sx"));
        frames.addAll(atlas.findRegions("player_green_cx"));
        frames.addAll(atlas.findRegions("player_green_dx"));
        frames.addAll(atlas.findRegions("player_green_home"));

        playerFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("player_red_sx"));
        frames.addAll(atlas.findRegions("player_red_cx"));
        frames.addAll(atlas.findRegions("player_red_dx"));
        frames.addAll(atlas.findRegions("player_red_home"));

        playerFrames.add(frames);

        frames = new Array();

        frames.addAll(atlas.findRegions("player_yellow_sx"));
        frames.addAll(atlas.findRegions("player_yellow_cx"));
        frames.addAll(atlas.findRegions("player_yellow_dx"));
        frames.addAll(atlas.findRegions("player_yellow_home"));

        playerFrames.add(frames);
    }

    /**
     * Picks a frame array by testing the name against fixed substrings in order, then takes
     * element 0 when the name is exactly the _up form and element 1 for any other name holding
     * that substring. For example retry_button_down fails the play and ranking tests, matches
     * retry_button, is not retry_button_up, and gets retryButtonFrames element 1. The one-argument
     * NinePatch constructor makes a patch with only a centre piece, so the whole region stretches.
     */
    private NinePatch createNinePatch(String resource) {

        NinePatch patch;

        // The order of these tests matters where one name contains another: others_games_button is
        // tested before others_games, because others_games_button_up also contains others_games.
        if (resource.contains("play_button")) {

            if (resource.contentEquals("play_button_up")) {

                patch = new NinePatch((TextureRegion) playButtonFrames.get(0));
            } else {

                patch = new NinePatch((TextureRegion) playButtonFrames.get(1));
            }
        } else if (resource.contains("ranking_button")) {

            if (resource.contentEquals("ranking_button_up")) {

                patch = new NinePatch((TextureRegion) rankingButtonFrames.get(0));
            } else {

                patch = new NinePatch((TextureRegion) rankingButtonFrames.get(1));
            }
        } else if (resource.contains("retry_button")) {

            if (resource.contentEquals("retry_button_up")) {

                patch = new NinePatch((TextureRegion) retryButtonFrames.get(0));
            } else {

                patch = new NinePatch((TextureRegion) retryButtonFrames.get(1));
            }
        } else if (resource.contains("return_button")) {

            if (resource.contentEquals("return_button_up")) {

                patch = new NinePatch((TextureRegion) returnButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) returnButtonFrames.get(1));
            }
        } else if (resource.contains("settings_button")) {

            if (resource.contentEquals("settings_button_up")) {

                patch = new NinePatch((TextureRegion) settingsButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) settingsButtonFrames.get(1));
            }
        } else if (resource.contains("audio_on_button")) {

            if (resource.contentEquals("audio_on_button_up")) {

                patch = new NinePatch((TextureRegion) audioOnButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) audioOnButtonFrames.get(1));
            }
        } else if (resource.contains("audio_off_button")) {

            if (resource.contentEquals("audio_off_button_up")) {

                patch = new NinePatch((TextureRegion) audioOffButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) audioOffButtonFrames.get(1));
            }
        } else if (resource.contains("info_button")) {

            if (resource.contentEquals("info_button_up")) {

                patch = new NinePatch((TextureRegion) infoButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) infoButtonFrames.get(1));
            }
        } else if (resource.contains("others_games_button")) {

            if (resource.contentEquals("others_games_button_up")) {

                patch = new NinePatch((TextureRegion) othersGamesButtonFrames.get(0));
            } else {

                patch = new NinePatch((TextureRegion) othersGamesButtonFrames.get(1));
            }
        } else if (resource.contains("others_games")) {

            // Reached only by names that hold others_games but not others_games_button, such as
            // others_games_up used by createOthersGamesSkin.
            if (resource.contentEquals("others_games_up")) {

                patch = new NinePatch((TextureRegion) othersGamesFrames.get(0));
            } else {

                patch = new NinePatch((TextureRegion) othersGamesFrames.get(1));
            }
        } else if (resource.contains("tcf_button")) {

            if (resource.contentEquals("tcf_button_up")) {

                patch = new NinePatch((TextureRegion) tcfButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) tcfButtonFrames.get(1));
            }
        } else if (resource.contains("privacy_button")) {

            if (resource.contentEquals("privacy_button_up")) {

                patch = new NinePatch((TextureRegion) privacyButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) privacyButtonFrames.get(1));
            }
        } else if (resource.contains("return_small_button")) {

            if (resource.contentEquals("return_small_button_up")) {

                patch = new NinePatch((TextureRegion) returnSmallButtonFrames.get(0));
            } else {

                patch = new NinePatch((TextureRegion) returnSmallButtonFrames.get(1));
            }
        } else if (resource.contains("cloud_on_button")) {

            if (resource.contentEquals("cloud_on_button_up")) {

                patch = new NinePatch((TextureRegion) cloudOnButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) cloudOnButtonFrames.get(1));
            }
        } else if (resource.contains("cloud_off_button")) {

            if (resource.contentEquals("cloud_off_button_up")) {

                patch = new NinePatch((TextureRegion) cloudOffButtonFrames.get(0));

            } else {

                patch = new NinePatch((TextureRegion) cloudOffButtonFrames.get(1));
            }
        } else {

            // A name with none of the known substrings yields null, and the skin factories pass
            // whatever is returned straight into NinePatchDrawable.
            patch = null;
        }

        return patch;
    }

    /**
     * Builds 32 separate AnimatedActor objects one after another, all with the same gameContext
     * and no per-actor setup here; any setup happens later through the actors returned by
     * getBonusItem.
     */
    private static Array createBonusItems() {

        Array array = new Array();

        AnimatedActor animated;

        // Each slot needs its own new instance; adding the same object more than once would make
        // several indices share one actor's state.
        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);


        animated = new AnimatedActor(gameContext);

        array.add(animated);


        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);

        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);
        animated = new AnimatedActor(gameContext);

        array.add(animated);

        return array;
    }

    /**
     * Creates the instance on the first call only, and that first call also runs the constructor's
     * screen reads and size setup.
     */
    public static GameAssets getInstance() {

        if (instance == null) {

            instance = new GameAssets();
        }

        return instance;
    }

    /**
     * Replaces the pool with 32 new actors that capture the current gameContext.
     */
    public static void initBonusItems() {

        bonusItems = createBonusItems();
    }

    /**
     * The WrappingActor and BouncingActor constructors each receive an int from 0 to 3 plus
     * gameContext, and the two groups are added in that order.
     */
    private static Array createSpecialItems() {

        Array array = new Array();

        WrappingActor actor;

        // The first int argument runs 0 to 3 within each group, so special item 4 is the
        // BouncingActor built with 0.
        actor = new WrappingActor(0, gameContext);

        array.add(actor);

        actor = new WrappingActor(1, gameContext);

        array.add(actor);

        actor = new WrappingActor(2, gameContext);

        array.add(actor);

        actor = new WrappingActor(3, gameContext);

        array.add(actor);

        BouncingActor itemActor;

        itemActor = new BouncingActor(0, gameContext);

        array.add(itemActor);

        itemActor = new BouncingActor(1, gameContext);

        array.add(itemActor);

        itemActor = new BouncingActor(2, gameContext);

        array.add(itemActor);

        itemActor = new BouncingActor(3, gameContext);

        array.add(itemActor);

        return array;
    }

    /**
     * Rebuilds all eight special items, so existing references to the old ones are no longer in
     * the pool.
     */
    public static void initSpecialItems() {

        specialItems = createSpecialItems();
    }

    /**
     * Three power-ups in a fixed order: JumpingActor, WideCloud, NarrowCloud, all held through the
     * BaseAnimatedActor type.
     */
    private static Array createPowerUps() {

        Array array = new Array();

        BaseAnimatedActor baseActor;

        baseActor = new JumpingActor(gameContext);

        array.add(baseActor);

        baseActor = new WideCloud(gameContext);

        array.add(baseActor);

        baseActor = new NarrowCloud(gameContext);

        array.add(baseActor);

        return array;
    }

    /**
     * Rebuilds the three power-ups with the current gameContext.
     */
    public static void initPowerUps() {

        powerUps = createPowerUps();
    }

    /**
     * Copies every coin region into a new list; the diamond, ruby and sapphire builders below do
     * the same with their own region names.
     */
    private static Array createCoinFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("coin"));

        return array;
    }

    private static Array createDiamondFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("diamond"));

        return array;
    }

    /**
     * Only queues the texture; getBackground1Clouds can read it once loadAll has finished.
     */
    private void loadBackground1Clouds() {

        loadTexture("textures_pack/back_1_clouds.png");
    }

    private static Array createRubyFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("ruby"));

        return array;
    }

    private void loadBackground2Clouds() {

        loadTexture("textures_pack/back_2_clouds.png");
    }

    private static Array createSapphireFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("sapphire"));

        return array;
    }

    /**
     * Queues the coin sound that init fetches and plays right after loadAll.
     */
    private void loadCoinsSound() {

        loadSound("sfx/coins.mp3");
    }

    // Sizes are designed for a 320x480 screen and scaled to the real one
    private void initSizes() {

        // All size pairs are allocated before any is filled, since the assignments below are not
        // in declaration order.
        size150x94 = new int[2];
        size300x59 = new int[2];
        size256x81 = new int[2];
        size64First = new int[2];
        size32 = new int[2];
        extraSizeFirst = new int[2];
        extraSizeSecond = new int[2];
        size100First = new int[2];
        size100Second = new int[2];
        size100Third = new int[2];
        size100Fourth = new int[2];
        size50First = new int[2];
        size50Second = new int[2];
        size50Third = new int[2];
        size50Fourth = new int[2];
        size50x36First = new int[2];
        size250 = new int[2];
        size50x36Second = new int[2];
        size50x36Third = new int[2];
        size50Fifth = new int[2];
        size50Sixth = new int[2];
        size50Seventh = new int[2];
        size128 = new int[2];
        size227x25 = new int[2];
        size146x27 = new int[2];
        size163x35 = new int[2];
        extraSizeThird = new int[2];
        size1Point5First = new int[2];
        size1Point5Second = new int[2];
        size1Point5Third = new int[2];
        size214x16 = new int[2];
        size110x16 = new int[2];
        size96x48 = new int[2];
        size64Second = new int[2];
        size24First = new int[2];
        size24Second = new int[2];
        size256x128 = new int[2];

        // screenWidth is a float, so this is float division; a 720-wide screen gives 2.25, not a
        // truncated 2.
        scaleX = screenWidth / 320;
        scaleY = screenHeight / 480;

        // Many pairs scale the height by scaleX as well, which keeps the 320x480 proportions on
        // any screen; at scaleX 2.25 this gives 337 by 211, the (int) cast cutting 337.5 and 211.5
        // down.
        size150x94[0] = (int) (150 * scaleX);
        size150x94[1] = (int) (94 * scaleX);

        size300x59[0] = (int) (300 * scaleX);
        size300x59[1] = (int) (59 * scaleX);

        size256x81[0] = (int) (256 * scaleX);
        // This pair and the 227x25, 146x27, 163x35, 214x16, 110x16 and 256x128 pairs scale their
        // heights by scaleY, so on a 720x1280 screen 227x25 becomes 510 by 66.
        size256x81[1] = (int) (81 * scaleY);

        size128[0] = (int) (128 * scaleX);
        size128[1] = (int) (128 * scaleX);

        size227x25[0] = (int) (227 * scaleX);
        size227x25[1] = (int) (25 * scaleY);

        size146x27[0] = (int) (146 * scaleX);
        size146x27[1] = (int) (27 * scaleY);

        size163x35[0] = (int) (163 * scaleX);
        size163x35[1] = (int) (35 * scaleY);

        size214x16[0] = (int) (214 * scaleX);
        size214x16[1] = (int) (16 * scaleY);

        size110x16[0] = (int) (110 * scaleX);
        size110x16[1] = (int) (16 * scaleY);

        size64First[0] = (int) (64 * scaleX);
        size64First[1] = (int) (64 * scaleX);

        size32[0] = (int) (32 * scaleX);
        size32[1] = (int) (32 * scaleX);

        // The icon sizes and speeds stay floats and are not truncated like the int pairs; 80 at
        // scaleX 2.25 gives 180.
        iconWidth = 80 * scaleX;

        // Height and speedY use scaleY while width and speedX use scaleX, so on a 720x1280 screen
        // the icon is 180 by about 213.
        iconHeight = 80 * scaleY;

        speedX = 80 * scaleX;

        speedY = 80 * scaleY;

        // The four size100 pairs hold identical values; each is still its own array, so changing
        // one does not affect the others.
        size100First[0] = (int) (100 * scaleX);
        size100First[1] = (int) (100 * scaleX);

        size100Second[0] = (int) (100 * scaleX);
        size100Second[1] = (int) (100 * scaleX);

        size100Third[0] = (int) (100 * scaleX);
        size100Third[1] = (int) (100 * scaleX);

        size100Fourth[0] = (int) (100 * scaleX);
        size100Fourth[1] = (int) (100 * scaleX);

        size50First[0] = (int) (50 * scaleX);
        size50First[1] = (int) (50 * scaleX);

        size50Second[0] = (int) (50 * scaleX);
        size50Second[1] = (int) (50 * scaleX);

        size50Third[0] = (int) (50 * scaleX);
        size50Third[1] = (int) (50 * scaleX);

        size50Fourth[0] = (int) (50 * scaleX);
        size50Fourth[1] = (int) (50 * scaleX);

        size50x36First[0] = (int) (50 * scaleX);
        size50x36First[1] = (int) (36 * scaleX);

        size250[0] = (int) (250 * scaleX);
        size250[1] = (int) (250 * scaleX);

        size50x36Second[0] = (int) (50 * scaleX);
        size50x36Second[1] = (int) (36 * scaleX);

        size50x36Third[0] = (int) (50 * scaleX);
        size50x36Third[1] = (int) (36 * scaleX);

        size50Fifth[0] = (int) (50 * scaleX);
        size50Fifth[1] = (int) (50 * scaleX);

        size50Sixth[0] = (int) (50 * scaleX);
        size50Sixth[1] = (int) (50 * scaleX);

        size50Seventh[0] = (int) (50 * scaleX);
        size50Seventh[1] = (int) (50 * scaleX);

        // Truncation makes these pairs 1 for scaleX from about 0.67 up to 1.33, 3 at scaleX 2.25,
        // and 0 on screens narrower than about 214 pixels, where 1.5 times the scale falls below
        // 1.
        size1Point5First[0] = (int) (1.5f * scaleX);
        size1Point5First[1] = (int) (1.5f * scaleX);

        size1Point5Second[0] = (int) (1.5f * scaleX);
        size1Point5Second[1] = (int) (1.5f * scaleX);

        size1Point5Third[0] = (int) (1.5f * scaleX);
        size1Point5Third[1] = (int) (1.5f * scaleX);

        size96x48[0] = (int) (96 * scaleX);
        size96x48[1] = (int) (48 * scaleX);

        size64Second[0] = (int) (64 * scaleX);
        size64Second[1] = (int) (64 * scaleX);

        size24First[0] = (int) (24 * scaleX);
        size24First[1] = (int) (24 * scaleX);

        size24Second[0] = (int) (24 * scaleX);
        size24Second[1] = (int) (24 * scaleX);

        // Width follows scaleX and height scaleY, so this rectangle stretches with the screen's
        // aspect ratio instead of keeping its 2:1 shape.
        size256x128[0] = (int) (256 * scaleX);
        size256x128[1] = (int) (128 * scaleY);

    }

    /**
     * The audio off and audio on lists feed createAudioOffSkin and createAudioOnSkin through
     * createNinePatch.
     */
    private static Array createAudioOffButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("audio_off_button"));

        return array;
    }

    private static Array createAudioOnButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("audio_on_button"));

        return array;
    }

    private static Array createCloudOffButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("cloud_off_button"));

        return array;
    }

    private static Array createCloudOnButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("cloud_on_button"));

        return array;
    }

    /**
     * Index 0 to 3 gives blue, green, red or yellow copter frames; larger indices throw.
     */
    public static Array getCopterFrames(int index) {

        return (Array) copterFrames.get(index);
    }

    private static Array createInfoButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("info_button"));

        return array;
    }

    private static Array createOthersGamesButtonFrames() {

        Array array = new Array();

        array.addAll(atlas.findRegions("others_games_button"));

        return array;
    }

    /**
     * Each call builds a new Skin holding a new default BitmapFont and a button style whose up and
     * down images come from othersGamesFrames elements 0 and 1. Nothing here keeps the Skin, so
     * the caller owns it and its font.
     */
    public Skin createOthersGamesSkin() {

        Skin skin = new Skin();

        // The no-argument BitmapFont is the library's built-in font, not whiteFont or defaultFont.
        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        // Skin.add registers a resource under its runtime class, so this is stored as an
        // ImageButtonStyle named default, and lookups must ask for that class.
        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        // Needs loadAll to have filled the frames first; the names passed here reach the
        // others_games branch of createNinePatch.
        NinePatch patch = createNinePatch("others_games_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("others_games_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        // Uses the same name, default, as the font; that works because Skin keeps resources apart
        // by type.
        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Same layout as the other skins, with play_button elements 0 and 1 as the up and down images.
     */
    public Skin createPlaySkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("play_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("play_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Up and down images come from privacyButtonFrames elements 0 and 1.
     */
    public Skin createPrivacySkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("privacy_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("privacy_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Reads the JSON skin straight from internal files on each call, outside the AssetManager, so
     * every call returns a separate Skin.
     */
    public Skin loadSkin() {

        return new Skin(Gdx.files.internal("skin/uiskin.json"));
    }

    /**
     * Up and down images come from rankingButtonFrames elements 0 and 1.
     */
    public Skin createRankingSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("ranking_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("ranking_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Up and down images come from retryButtonFrames elements 0 and 1.
     */
    public Skin createRetrySkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("retry_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("retry_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Up and down images come from returnButtonFrames elements 0 and 1.
     */
    public Skin createReturnSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("return_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("return_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * The return_small_button names skip the return_button test in createNinePatch and reach their
     * own branch.
     */
    public Skin createReturnSmallSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("return_small_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("return_small_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Up and down images come from settingsButtonFrames elements 0 and 1.
     */
    public Skin createSettingsSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("settings_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("settings_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Up and down images come from tcfButtonFrames elements 0 and 1.
     */
    public Skin createTcfSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("tcf_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("tcf_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Queues the bundle and atlas, blocks until the whole queue is loaded, then builds every
     * derived asset in an order where each step reads only what earlier steps set. bundle and
     * atlas come first, the fonts and regions next, and the button frames before the actor pools.
     * It needs assetManager, so init must have run first.
     */
    public void loadAll() {

        // With no loader parameters, the bundle is loaded for the JVM's default locale, and that
        // decides the others_games region name later.
        assetManager.load("i18n/MyBundle", I18NBundle.class);

        assetManager.load("textures_pack/swing_parachute.pack", TextureAtlas.class);

        // Blocks until every queued asset is loaded, including the two cloud textures and the coin
        // sound that init queued before this call.
        assetManager.finishLoading();

        // After finishLoading the queue is empty, so update returns true and this branch runs; if
        // it returned false, none of the fields below would be set.
        if (assetManager.update()) {

            bundle = assetManager.get("i18n/MyBundle", I18NBundle.class);

            atlas = assetManager.get("textures_pack/swing_parachute.pack", TextureAtlas.class);

            // The false argument keeps the font's y-axis pointing up; the glyph page comes from
            // the atlas region rather than a separate texture.
            whiteFont = new BitmapFont(Gdx.files.internal("fonts/font_white.fnt"),
                    atlas.findRegion("font_white"), false);

            defaultFont = new BitmapFont(Gdx.files.internal("fonts/font.fnt"),
                    atlas.findRegion("font"), false);

            // Calls findRegions twice and needs the atlas to hold at least two splash_logo
            // regions, or the second get throws.
            splashLogoFirst = atlas.findRegions("splash_logo").get(0);

            splashLogoSecond = atlas.findRegions("splash_logo").get(1);
            //Background

            backgroundRegion = getBackgroundRegion(MathUtils.random(0, 4));

            //Logo

            logoRegion = atlas.findRegion("logo");

            //Buttons

            playButtonFrames = createPlayButtonFrames();

            rankingButtonFrames = createRankingButtonFrames();

            retryButtonFrames = createRetryButtonFrames();

            returnButtonFrames = createReturnButtonFrames();

            settingsButtonFrames = createSettingsButtonFrames();

            audioOnButtonFrames = createAudioOnButtonFrames();

            audioOffButtonFrames = createAudioOffButtonFrames();

            infoButtonFrames = createInfoButtonFrames();

            othersGamesButtonFrames = createOthersGamesButtonFrames();

            // Must come after bundle is assigned above, because createOthersGamesFrames reads the
            // region name from it.
            othersGamesFrames = createOthersGamesFrames();

            tcfButtonFrames = createTcfButtonFrames();

            privacyButtonFrames = createPrivacyButtonFrames();

            returnSmallButtonFrames = createReturnSmallButtonFrames();

            cloudOnButtonFrames = createCloudOnButtonFrames();

            cloudOffButtonFrames = createCloudOffButtonFrames();

            //Parachute

            createParachuteFrames();

            //Player

            createPlayerFrames();

            //Plane

            createPlaneFrames();

            //Copter

            createCopterFrames();

            //Coins

            coinFrames = createCoinFrames();

            //Diamonds

            diamondFrames = createDiamondFrames();

            //Rubies

            rubyFrames = createRubyFrames();

            //Sapphires

            sapphireFrames = createSapphireFrames();

            //Special items

            specialItems = createSpecialItems();

            //Bonus items

            bonusItems = createBonusItems();

            //Power Ups

            powerUps = createPowerUps();

            //Tilt

            tiltRegion = atlas.findRegion("tilt");

            //Result board

            resultBoardRegion = atlas.findRegion("result_board_blue");
        }
    }

    /**
     * Must be called once on the instance before any getter that uses assetManager. It creates the
     * manager, queues the two cloud textures and the sound, and then has loadAll load everything
     * in one blocking pass.
     */
    public void init() {

        assetManager = new AssetManager(new InternalFileHandleResolver());

        // Registers the manager with Texture so that managed textures loaded through it can be
        // reloaded by the manager when the GL context is lost.
        Texture.setAssetManager(assetManager);

        //Background 1 clouds

        loadBackground1Clouds();

        //Background 2 clouds

        loadBackground2Clouds();

        //Coins sound

        loadCoinsSound();

        // Has to follow the three queue calls so that its finishLoading covers them; the get on
        // the next line would throw if the sound were not loaded yet.
        loadAll();

        Sound sound = assetManager.get("sfx/coins.mp3", Sound.class);

        // Volume 0 means this play is inaudible.
        sound.play(0);
    }

    /**
     * Up and down images come from audioOffButtonFrames elements 0 and 1, matched before the
     * audio_on test fails.
     */
    public Skin createAudioOffSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("audio_off_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("audio_off_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Up and down images come from audioOnButtonFrames elements 0 and 1.
     */
    public Skin createAudioOnSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("audio_on_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("audio_on_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * AssetManager.get throws if the texture is not loaded, so this works only after init has
     * finished.
     */
    public Texture getBackground1Clouds() {

        return assetManager.get("textures_pack/back_1_clouds.png", Texture.class);
    }

    /**
     * Same rule as the first cloud texture: valid only after init.
     */
    public Texture getBackground2Clouds() {

        return assetManager.get("textures_pack/back_2_clouds.png", Texture.class);
    }

    /**
     * Returns the same Sound object that init played; the manager owns it.
     */
    public Sound getCoinsSound() {

        return assetManager.get("sfx/coins.mp3", Sound.class);
    }

    /**
     * Up and down images come from infoButtonFrames elements 0 and 1.
     */
    public Skin createInfoSkin() {

        Skin skin = new Skin();

        BitmapFont font = new BitmapFont();

        skin.add("default", font);

        Button.ButtonStyle buttonStyle = new ImageButton.ImageButtonStyle();

        NinePatch patch = createNinePatch("info_button_up");

        Drawable drawable = new NinePatchDrawable(patch);

        buttonStyle.up = drawable;

        patch = createNinePatch("info_button_down");

        drawable = new NinePatchDrawable(patch);

        buttonStyle.down = drawable;

        skin.add("default", buttonStyle);

        return skin;
    }

    /**
     * Null until loadAll has run on this instance.
     */
    public I18NBundle getBundle() {

        return bundle;
    }
}
