/*
 * Receives the items that a stage publishes, with the stage that published each.
 */
package unnamed;

public interface StageOwner {
    void onStageItem(Stage stage, StageConfig item);
}
