package com.sytetor.lib.android.util.mvc;

//////////////////PATRON MVP/////////////////
//Presenter inteligencia con el modelo y el view
//View interfaz con el Presenter

//////////////////////////////////
//Clase Presenter Base que implementa el Presentador

public class A {
}
