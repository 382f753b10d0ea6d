package manager;

/**
 * What the app learnt about the device's settings: whether it may install packages from unknown
 * sources (false once the system said no).
 */
public class SettingsManager {

    public static final SettingsManager INSTANCE = new SettingsManager();

    public boolean canInstallPackages = true;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public void setCanInstallPackages(boolean canInstallPackages) {
        this.canInstallPackages = canInstallPackages;
    }
}
