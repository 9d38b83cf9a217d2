/*
 * JavaFX entry point that loads the main window from /fxml/main.fxml and shows it on the primary
 * stage.
 */
package be.lannera.eseal.contract.ui;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {
        FXMLLoader fxmlLoader = new FXMLLoader();
        // The controller is only available from the loader after load(); it gets the primary stage
        // as owner for its dialogs and alerts.
        Parent root = fxmlLoader.load(this.getClass().getResourceAsStream("/fxml/main.fxml"));
        MainController mainController = fxmlLoader.getController();
        mainController.setStage(primaryStage);

        Scene scene = new Scene(root);

        primaryStage.setTitle("eSeal Contract Tool");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
