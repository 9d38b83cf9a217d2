/*
 * List cell that shows a SignatureInfo as two stacked labels, signatory name and signing time,
 * placed on the left of a BorderPane.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.dssp.client.SignatureInfo;

import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

public class SignatureInfoListCell extends ListCell<SignatureInfo> {

    @Override
    protected void updateItem(SignatureInfo item, boolean empty) {
        super.updateItem(item, empty);
        if (empty) {
            // reused cells must not keep showing a previous item
            setGraphic(null);
            return;
        }
        // A new node tree is built on every update instead of reusing one; the signing time shows
        // in the text form that string concatenation gives it.
        BorderPane borderPane = new BorderPane();

        VBox vBox = new VBox();

        Label signatoryLabel = new Label("Signatory: " + item.getName());
        vBox.getChildren().add(signatoryLabel);

        Label signingTimeLabel = new Label("Signing time: " + item.getSigningTime());
        vBox.getChildren().add(signingTimeLabel);

        borderPane.setLeft(vBox);

        setGraphic(borderPane);
    }
}
