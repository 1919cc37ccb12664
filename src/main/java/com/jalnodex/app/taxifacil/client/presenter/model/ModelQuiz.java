/*
 * Ties a quiz id to two ModelQuizOption lists, posOotions and negOptions.
 */
package com.jalnodex.app.taxifacil.client.presenter.model;

import java.util.List;

public class ModelQuiz {
    public int id;
    public List<ModelQuizOption> posOotions;
    public List<ModelQuizOption> negOptions;
}
