package com.belredex.allysian.ui.dialog; public class DialogFactory {}
