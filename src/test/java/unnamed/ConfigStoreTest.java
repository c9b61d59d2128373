package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** ConfigStore in the emulator's RMS (no login): group and type by pid, lookup by category and pid. */
public class ConfigStoreTest extends Phone {

    @Test
    public void saveConfigDerivesGroupAndTypeFromPid() {
        ConfigStore.clearConfig();
        assertNull(ConfigStore.loadConfig(1, null));
        // pid, category, then the group and type saveConfig gives it; an unknown pid keeps the
        // group and type of the provider saved before it, or 0 and 0 when it comes first
        String[][] providers = {
            {"998", "2", "0", "0"},
            {"424", "1", "0", "1"}, {"1200", "5", "1", "1"}, {"770", "3", "2", "0"},
            {"3013", "3", "3", "2"}, {"741", "4", "4", "4"}, {"740", "4", "3", "3"},
            {"750", "4", "5", "0"}, {"760", "6", "6", "0"}, {"800", "7", "7", "1"},
            {"3003", "8", "8", "2"}, {"3009", "9", "9", "2"}, {"999", "9", "9", "2"},
        };
        for (int i = 0; i < providers.length; i++) {
            ConfigStore.providerId = providers[i][0];
            ConfigStore.category = providers[i][1];
            ConfigStore.providerName = "name " + providers[i][0];
            ConfigStore.commission = "1.0";
            ConfigStore.cancellable = "1";
            ConfigStore.minSum = "1.00";
            ConfigStore.maxSum = "500.00";
            ConfigStore.sorting = String.valueOf(i);
            ConfigStore.minLength = "9";
            ConfigStore.maxLength = "9";
            ConfigStore.saveConfig();
        }
        for (int i = 0; i < providers.length; i++) {
            String[][] rows = ConfigStore.loadConfig(-1, providers[i][0]);
            assertEquals(providers[i][0], 1, rows.length);
            assertEquals(providers[i][1], rows[0][0]);
            assertEquals("name " + providers[i][0], rows[0][2]);
            assertEquals(providers[i][0] + " group", providers[i][2], rows[0][10]);
            assertEquals(providers[i][0] + " type", providers[i][3], rows[0][11]);
        }
        assertEquals(3, ConfigStore.loadConfig(4, null).length);
        ConfigStore.clearConfig();
    }
}
