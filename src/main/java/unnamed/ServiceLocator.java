/*
 * Constructs sixteen services, passing earlier ones into later constructors: clock into resources
 * and network, network into six others, resources and network into storage, and settings and
 * resources into analytics. Only after all of them exist does a second pass call initialize on
 * each. getInstance creates one shared object lazily under the class lock.
 */
package unnamed;

/**
 * Creates and initializes the shared service instances.
 */
public final class ServiceLocator {

  public Clock clock;
  public Timer timer;
  public AudioManager audio;
  public PlayerManager player;
  public ResourceManager resources;
  public SessionManager sessionManager;
  public NetworkManager network;
  public Scheduler scheduler;
  public Logger logger;
  public Storage storage;
  public InputManager input;
  public SettingsManager settings;
  public AchievementManager achievements;
  public AnalyticsManager analytics;
  public NotificationManager notifications;
  public TutorialManager tutorial;

  /**
   * The constructor is public, so new ServiceLocator() builds a separate set of services apart
   * from the one getInstance keeps.
   */
  public ServiceLocator() {

    this.clock = new Clock();
    this.timer = new Timer();
    this.audio = new AudioManager();
    this.player = new PlayerManager();
    this.resources = new ResourceManager(this.clock);
    this.network = new NetworkManager(this.clock);
    this.sessionManager = new SessionManager(this.network);
    this.scheduler = new Scheduler(this.network);
    this.storage = new Storage(this.resources, this.network);
    this.logger = new Logger(this.network);
    this.input = new InputManager(this.network);
    this.settings = new SettingsManager(this.network);
    this.achievements = new AchievementManager();
    this.analytics = new AnalyticsManager(this.settings, this.resources);
    this.notifications = new NotificationManager();
    this.tutorial = new TutorialManager();

    // Initialization order differs from construction order: scheduler comes first and network only
    // seventh.
    this.scheduler.initialize();
    this.clock.initialize();
    this.timer.initialize();
    this.audio.initialize();
    this.player.initialize();
    this.resources.initialize();
    this.network.initialize();
    this.sessionManager.initialize();
    this.storage.initialize();
    this.logger.initialize();
    this.input.initialize();
    this.settings.initialize();
    this.achievements.initialize();
    this.analytics.initialize();
    this.notifications.initialize();
    this.tutorial.initialize();
  }

  /**
   * Gets the single instance of all services.
   *
   * @return the instance
   */
  public static synchronized ServiceLocator getInstance() {
    if (ServiceLocator.instance == null) {
      ServiceLocator.instance = new ServiceLocator();
    }
    return ServiceLocator.instance;
  }

  /**
   * Null until the first getInstance call, which stores the object it creates here.
   */
  public static ServiceLocator instance;

}
