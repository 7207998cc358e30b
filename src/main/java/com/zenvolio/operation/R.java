package com.zenvolio.operation;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int oet_delDrawableSize = 0x7f03019e;
        public static final int oet_delEnabled = 0x7f03019f;
        public static final int oet_drawableDel = 0x7f0301a0;
        public static final int oet_drawableHide = 0x7f0301a1;
        public static final int oet_drawableMargin = 0x7f0301a2;
        public static final int oet_drawableShow = 0x7f0301a3;
        public static final int oet_maskDrawableSize = 0x7f0301a4;
        public static final int oet_maskEnabled = 0x7f0301a5;
        public static final int oetl_delEnabled = 0x7f0301a6;
        public static final int oetl_drawableDel = 0x7f0301a7;
        public static final int oetl_drawableHide = 0x7f0301a8;
        public static final int oetl_drawableShow = 0x7f0301a9;
        public static final int oetl_editTextId = 0x7f0301aa;
        public static final int oetl_maskEnabled = 0x7f0301ab;
        public static final int oetl_paddingRight = 0x7f0301ac;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int vector_drawable_attention_fill = 0x7f0700d4;
        public static final int vector_drawable_attention_forbid_fill = 0x7f0700d5;
        public static final int vector_icon_del = 0x7f0700d6;

        private drawable() {
        }
    }

    public static final class id {
        public static final int container = 0x7f080097;
        public static final int del = 0x7f0800ab;
        public static final int mask = 0x7f0801d0;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_edit_operation = 0x7f0a0095;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int OperationEditText_oet_delDrawableSize = 0;
        public static final int OperationEditText_oet_delEnabled = 1;
        public static final int OperationEditText_oet_drawableDel = 2;
        public static final int OperationEditText_oet_drawableHide = 3;
        public static final int OperationEditText_oet_drawableMargin = 4;
        public static final int OperationEditText_oet_drawableShow = 5;
        public static final int OperationEditText_oet_maskDrawableSize = 6;
        public static final int OperationEditText_oet_maskEnabled = 7;
        public static final int OperationEditTextLayout_oetl_delEnabled = 0;
        public static final int OperationEditTextLayout_oetl_drawableDel = 1;
        public static final int OperationEditTextLayout_oetl_drawableHide = 2;
        public static final int OperationEditTextLayout_oetl_drawableShow = 3;
        public static final int OperationEditTextLayout_oetl_editTextId = 4;
        public static final int OperationEditTextLayout_oetl_maskEnabled = 5;
        public static final int OperationEditTextLayout_oetl_paddingRight = 6;
        public static final int[] OperationEditText = new int[]{
                0x7f03019e,

                0x7f03019f,

                0x7f0301a0,

                0x7f0301a1,

                0x7f0301a2,

                0x7f0301a3,

                0x7f0301a4,

                0x7f0301a5
        };
        public static final int[] OperationEditTextLayout = new int[]{
                0x7f0301a6,

                0x7f0301a7,

                0x7f0301a8,

                0x7f0301a9,

                0x7f0301aa,

                0x7f0301ab,

                0x7f0301ac
        };

        private styleable() {
        }
    }
}
