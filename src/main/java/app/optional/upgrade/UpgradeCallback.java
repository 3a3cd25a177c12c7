/*
 * Receives one upgrade-check outcome: upgrade data, no upgrade, a retryable failure with its
 * attempt count, or a final failure.
 */
package app.optional.upgrade;

import com.bytedance.ttgame.module.upgrade.model.UpgradeCheckResponse;

public interface UpgradeCallback {
    void onUpgradeAvailable(UpgradeCheckResponse.Data data);

    void onNoUpgrade();

    void onRetryableFailure(int code, String message, int retryCount);

    void onFailure(int code, String message);
}
