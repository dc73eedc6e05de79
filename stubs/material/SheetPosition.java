// Stand-in for Compose Material's ModalBottomSheetValue.
package material;

public enum SheetPosition { Hidden, Expanded }
