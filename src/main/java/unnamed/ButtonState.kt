package unnamed

/**
 * The install button's state as AppInstallButton names it: the tree's readers of
 * AppInstallButton.btnStateFlow (StateDescriptionUpdater, AppSnapshotCollector, AppCardImageCollector,
 * FlowCollectorAdapter ...) cast each value to PreorderStyle and test its subclasses, so these names
 * stand for those classes.
 */
typealias ButtonState = PreorderStyle

/** No package or no state yet: the readers leave their views as they are. */
val NoneButtonState: ButtonState get() = EmptyDefaults.INSTANCE

/** The app can be installed: "install", snapshots shown. */
val InstallButtonState: ButtonState get() = IdleStyle.INSTANCE

/** A download is running. */
val DownloadingButtonState: ButtonState get() = SharedInstanceHolder.INSTANCE

/** A paused download: "continue". */
val PausedButtonState: ButtonState get() = EmptyHolder2.INSTANCE

/** A download waits for its turn or for Wi-Fi: "wait". */
val WaitingButtonState: ButtonState get() = WaitingStyle.INSTANCE

/** An update of the installed app is available: "update". */
val UpdateButtonState: ButtonState get() = DefaultHolder4.INSTANCE

/** The app is installed: "open". */
val OpenButtonState: ButtonState get() = OpenStyle.INSTANCE

/** The app is installing: "installing". */
val InstallingButtonState: ButtonState get() = InstallingStyle.INSTANCE

/** Preorder mode, not reserved yet: "reservation". */
val ReservationButtonState: ButtonState get() = PreorderStyleDisabled.INSTANCE

/** Preorder mode, reserved. */
val ReservedButtonState: ButtonState get() = PreorderStyleEnabled.INSTANCE
